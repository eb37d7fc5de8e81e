/*
 * Gson type token that captures ArrayList<QuickAction>, so JSON can be deserialized into that
 * generic list.
 */
package app.cache;

import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class QuickActionListTypeToken extends TypeToken<ArrayList<QuickAction>> {
}
