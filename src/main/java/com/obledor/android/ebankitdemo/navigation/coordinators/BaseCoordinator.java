/*
 * Keeps one fragment back stack per integer stack id in a SparseArray and shows fragments in a
 * container through the FragmentManager. Pages enter through pushPageTag, which looks up the
 * ApplicationPage, builds the fragment by reflection and hands it to manageFragmentInflate;
 * pushFragment does the same for a fragment that already exists. Both end in goToFragment, which
 * attaches page arguments, updates the toolbar navigation icon from the size of the selected stack
 * and replaces the container's content. selectedStackId and listStacksById are shared state: the
 * stack helpers look stacks up by key and expect the id to be present, so createInitialStackIdList
 * or a first push must run before them.
 */
package com.obledor.android.ebankitdemo.navigation.coordinators;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.ToolbarInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Stack;

/**
 * BaseCoordinator class
 * Base class for application coordinators: keeps one fragment back stack per stack id
 * and shows the fragments in the configured container.
 */
public class BaseCoordinator implements Serializable {

    /**
     * DEFAULT_STACK_ID
     * Stack id used when no stack has been selected yet
     */
    private static Integer DEFAULT_STACK_ID = 1;

    private FragmentManager fragmentManager;
    private ToolbarInterface toolbarInterface;
    private ApplicationPageManager applicationPageManager;

    /**
     * Id of the stack that back navigation and the toolbar icon refer to; it stays null until a
     * subclass sets it or the first push creates the default stack.
     */
    protected Integer selectedStackId;
    /**
     * Maps each stack id to its fragment back stack; the top of a stack is the fragment shown when
     * that stack is active.
     */
    private SparseArray<Stack<BaseFragment>> listStacksById;
    /**
     * Container used whenever a caller passes a null container id.
     */
    private Integer containerId;
    protected BottomNavigationState bottomNavigationState;

    public BaseCoordinator(FragmentManager fragmentManager, ToolbarInterface toolbarInterface, ApplicationPageManager applicationPageManager, Integer containerId) {
        this.fragmentManager = fragmentManager;
        this.toolbarInterface = toolbarInterface;
        this.applicationPageManager = applicationPageManager;
        this.containerId = containerId;
    }

    /**
     * Walks the declared constructors, stops at the first one with no parameters and calls it with
     * no arguments after making it accessible. The three caught reflection exceptions are printed
     * and leave the result null, so callers can receive a null fragment.
     */
    private static BaseFragment getBaseFragmentInstantiationForClass(ApplicationPage applicationPage) {
        Constructor<?>[] allConstructors = applicationPage.getFragmentClass().getDeclaredConstructors();
        Constructor<?> ctor = null;
        for (Constructor<?> constructor : allConstructors) {
            ctor = constructor;
            if (ctor.getGenericParameterTypes().length == 0)
                break;
        }

        BaseFragment baseFragment = null;
        try {
            if (ctor != null) {
                ctor.setAccessible(true);
                baseFragment = (BaseFragment) ctor.newInstance();
            }
        } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
            e.printStackTrace();
        }
        return baseFragment;
    }

    public void createInitialStackIdList(List<Integer> stackIdList) {
        listStacksById = new SparseArray<>();
        for (Integer stackId : stackIdList) {
            listStacksById.put(stackId, new Stack<BaseFragment>());
        }
    }

    public BaseFragment pushPageTag(Integer stackId, ApplicationPageTag applicationPageTag, boolean addToStackById, boolean clearStackById, Integer containerId, Object pageArgs, Class pageArgsClass, PageData pageData) {
        ApplicationPage applicationPage = applicationPageManager.getApplicationPage(applicationPageTag);
        // When pageData is given, it is stored on the ApplicationPage returned by the manager
        // before the fragment is built.
        if (pageData != null)
            applicationPage.setPageData(pageData);
        BaseFragment baseFragment = getBaseFragmentInstantiationForClass(applicationPage);
        manageFragmentInflate(stackId, applicationPage, baseFragment, addToStackById, clearStackById, containerId, pageArgs, pageArgsClass);
        return baseFragment;
    }

    protected void pushFragment(Integer stackId, BaseFragment fragment, boolean addToStackById, boolean clearStackById, Integer containerId, Object pageArgs, Class pageArgsClass) {
        // Passing a null ApplicationPage makes goToFragment reuse the page the fragment already
        // holds.
        manageFragmentInflate(stackId, null, fragment, addToStackById, clearStackById, containerId, pageArgs, pageArgsClass);
    }

    /**
     * popFragment
     * Removes the top fragment of the selected stack and shows the previous one.
     * Returns false when the selected stack has no previous fragment.
     */
    public boolean popFragment(Integer containersId) {

        // A stack with zero or one fragment has nothing to go back to, so the caller must handle
        // back itself; for example, a stack of size 1 returns false and nothing is popped.
        if (getStackIdSize(selectedStackId) <= 1) {
            return false;
        }
        // The popped fragment is dropped, and the new top is shown again with the page arguments
        // it kept from its earlier display.
        listStacksById.valueAt(listStacksById.indexOfKey(selectedStackId)).pop();
        if (containersId == null) {
            containersId = containerId;
        }
        BaseFragment fragment = peekLastFragmentInStackId(selectedStackId);
        goToFragment(fragment, null, containersId, fragment.getPageArgs(), null);
        return true;
    }

    /**
     * These helpers read the stack for a key that must already exist; isStackIdInList tells
     * whether it does.
     */
    protected boolean hasElementsInStackId(Integer stackId) {
        return listStacksById.valueAt(listStacksById.indexOfKey(stackId)).size() != 0;
    }

    protected int getStackIdSize(Integer stackId) {
        return listStacksById.valueAt(listStacksById.indexOfKey(stackId)).size();
    }

    protected BaseFragment peekLastFragmentInStackId(Integer stackId) {
        return listStacksById.valueAt(listStacksById.indexOfKey(stackId)).peek();
    }

    protected boolean isStackIdInList(Integer stackId) {
        return listStacksById.indexOfKey(stackId) >= 0;
    }

    /**
     * clearApplicationPageList
     * Use it to clear ApplicationPage List
     */
    public void clearApplicationPageList() {
        applicationPageManager.clearApplicationPageList();
    }

    public void pushInternalLinkPage(ApplicationPageTag internalLinkTag) {
        pushPageTag(selectedStackId, internalLinkTag, true, false, null, null, null, null);
    }

    /**
     * Refreshes the toolbar for the fragment already on top of the selected stack without any
     * transaction; the navigation icon is updated only when the page has toolbar configs, while
     * title and options are always passed on.
     */
    public void updateToolbarMenuForExistingFragment() {
        BaseFragment baseFragment = peekLastFragmentInStackId(selectedStackId);
        if (baseFragment.getApplicationPage().getToolbarPageConfigs() != null) {
            updateToolbarNavigationIconByStackSize(listStacksById.valueAt(listStacksById.indexOfKey(selectedStackId)).size(), baseFragment.getApplicationPage().getToolbarPageConfigs().isHideNavigationIcon());
        }
        updateToolbarTitleAndOptions(baseFragment.getApplicationPage());
    }

    /**
     * manageFragmentInflate
     * addToStackById pushes the fragment onto the given stack
     * clearStackById discards all the backstack inside the given stack
     */
    private void manageFragmentInflate(Integer stackId, ApplicationPage applicationPage, BaseFragment fragment, boolean addToStackById, boolean clearStackById, Integer containersId, Object pageArgs, Class pageArgsClass) {
        // With no selected stack yet, a single default stack is created, and this also replaces
        // any stacks already held in listStacksById.
        if (selectedStackId == null) {
            createDefaultStackId();
        }

        if (stackId == null) {
            stackId = selectedStackId;
        }

        // Clearing runs before the push, so clear plus add leaves only the new fragment; for
        // example, a three-fragment stack becomes a stack of size 1.
        if (clearStackById) {
            listStacksById.put(stackId, new Stack<>());
        }

        // With addToStackById false the fragment is shown but the stack is left unchanged.
        if (addToStackById) {
            listStacksById.valueAt(listStacksById.indexOfKey(stackId)).push(fragment);
        }

        if (containersId == null) {
            containersId = containerId;
        }

        goToFragment(fragment, applicationPage, containersId, pageArgs, pageArgsClass);
    }

    /**
     * createDefaultStackId
     * By default the stack id is 1
     */
    private void createDefaultStackId() {
        listStacksById = new SparseArray<>();
        listStacksById.put(DEFAULT_STACK_ID, new Stack<BaseFragment>());
        selectedStackId = DEFAULT_STACK_ID;
    }

    private void goToFragment(BaseFragment fragment, ApplicationPage applicationPage, Integer containerId, Object pageArgs, Class pageArgsClass) {
        if (applicationPage == null) {
            // Fragments re-shown from a stack bring their own ApplicationPage.
            applicationPage = fragment.getApplicationPage();
        }
        if (pageArgsClass != null) {
            applicationPage.setPageArgsClass(pageArgsClass);
        }
        fragment.setPageArgs(pageArgs);

        // The icon is computed from the selected stack's size, not from the stackId passed to the
        // push, and uses the page's hide flag.
        updateToolbarNavigationIconByStackSize(listStacksById.valueAt(listStacksById.indexOfKey(selectedStackId)).size(), applicationPage.getToolbarPageConfigs().isHideNavigationIcon());

        fragment.setApplicationPage(applicationPage);

        // replace puts this fragment in the container in place of the current one; nothing is
        // added to the FragmentManager back stack, so going back relies on popFragment.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }

    private void updateToolbarNavigationIconByStackSize(int stackSize, boolean hideNavigationIcon) {
        // The back icon shows only with two or more fragments and no hide flag; for example, size
        // 2 with hideNavigationIcon false gives true, while size 1 gives false.
        if (stackSize <= 1 || hideNavigationIcon) {
            toolbarInterface.onToolbarNavigationUpdate(false);
        } else {
            toolbarInterface.onToolbarNavigationUpdate(true);
        }
    }

    private void updateToolbarTitleAndOptions(ApplicationPage applicationPage) {
        if (applicationPage != null) {
            toolbarInterface.onToolbarResourcesUpdate(applicationPage.getToolbarPageConfigs());
        }
    }

    public BottomNavigationState getBottomNavigationState() {
        return bottomNavigationState;
    }

    public void setBottomNavigationState(BottomNavigationState bottomNavigationState) {
        this.bottomNavigationState = bottomNavigationState;
    }

    /**
     * BottomNavigationState
     * Helper class that identifies State of BN.
     */
    public enum BottomNavigationState {
        COMPLETE, INCOMPLETE
    }
}
