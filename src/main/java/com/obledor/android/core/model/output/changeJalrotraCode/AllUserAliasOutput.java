/*
 * Carries a user's main and alternative alias together with the error, status, extended properties
 * and headers handed to BaseOutput. All values come straight from the constructor and can be
 * replaced through setters.
 */
package com.obledor.android.core.model.output.changeJalrotraCode;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class AllUserAliasOutput extends BaseOutput {

    private String mainAlias;
    private String alternativeAlias;

    /**
     * Both aliases are stored as passed, with no checks, so either may be null or empty.
     */
    public AllUserAliasOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, String mainAlias, String alternativeAlias) {
        super(error, status, extendedProperties, headers);
        this.mainAlias = mainAlias;
        this.alternativeAlias = alternativeAlias;
    }

    public String getAlternativeAlias() {
        return alternativeAlias;
    }

    public String getMainAlias() {
        return mainAlias;
    }

    public void setAlternativeAlias(String alternativeAlias) {
        this.alternativeAlias = alternativeAlias;
    }

    public void setMainAlias(String mainAlias) {
        this.mainAlias = mainAlias;
    }

    @Override
    public String toString() {
        // Aliases are printed inside single quotes, so a null alias shows as 'null' and an empty
        // one as ''.
        return "AllUserAliasOutput{" +
                "mainAlias='" + mainAlias + '\'' +
                ", alternativeAlias='" + alternativeAlias + '\'' +
                '}';
    }
}
