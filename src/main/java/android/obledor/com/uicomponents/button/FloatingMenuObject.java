/*
 * Holds one menu item's drawable and string resource ids and its click callback, which
 * EbkMenuFloatingActionButton.addMenuAction reads to build a row and wire the item's button.
 */
package android.obledor.com.uicomponents.button;

import java.io.Serializable;

public class FloatingMenuObject implements Serializable {

    private int actionIconId;
    private int actionDescriptionId;
    private ActionsListener actionsListener;

    public FloatingMenuObject(int actionIconId,
                              int actionDescriptionId,
                              ActionsListener actionsListener) {
        this.actionDescriptionId = actionDescriptionId;
        this.actionIconId = actionIconId;
        this.actionsListener = actionsListener;
    }

    public int getActionIconId() {
        return actionIconId;
    }

    public int getActionDescriptionId() {
        return actionDescriptionId;
    }

    public ActionsListener getActionsListener() {
        return actionsListener;
    }

    @Override
    public String toString() {
        return "FloatingActionObject{" +
                "actionIconId=" + actionIconId +
                ", actionDescriptionId=" + actionDescriptionId +
                ", actionsListener=" + actionsListener +
                '}';
    }

    /**
     * Extends Serializable so the callback field can be serialized with the object; that only
     * succeeds if the implementation and anything it captures are serializable too.
     */
    public interface ActionsListener extends Serializable {
        void onClick();
    }
}
