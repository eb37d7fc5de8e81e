/*
 * Holds an alias string and a separate list of ExtendedProperty entries, on top of whatever
 * BaseInput keeps from the component tag and its own property list. The two constructors differ
 * only in whether a HashMap of extended properties is also forwarded to the superclass. Both then
 * store the alias fields unchanged, and the setters can replace either one later.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import java.util.HashMap;
import java.util.List;

public class AliasAvailableCredentialsInput extends BaseInput {

    private String aliasValue;
    /**
     * Its elements are ExtendedProperty, not the ExtendedPropertie type of the list passed to
     * BaseInput, so the compiler rejects passing one list where the other is expected.
     */
    private List<ExtendedProperty> aliasExtendedProperties;

    /**
     * Both arguments are stored as given with no null or empty check, so the getters may later
     * return null.
     */
    public AliasAvailableCredentialsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String aliasValue, List<ExtendedProperty> aliasExtendedProperties) {
        super(componentTag, extendedProperties);
        this.aliasValue = aliasValue;
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    /**
     * Forwards the HashMap as an extra third argument to the three-argument superclass constructor
     * and otherwise matches the constructor above.
     */
    public AliasAvailableCredentialsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesHashMap, String aliasValue, List<ExtendedProperty> aliasExtendedProperties) {
        super(componentTag, extendedProperties, extendedPropertiesHashMap);
        this.aliasValue = aliasValue;
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    public void setAliasExtendedProperties(List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
    }

    @Override
    public String toString() {
        // Prints only the two fields declared here and nothing held by BaseInput; a null alias
        // shows as 'null' inside the quotes.
        return "AliasAvailableCredentialsInput{" +
                "aliasValue='" + aliasValue + '\'' +
                ", aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}
