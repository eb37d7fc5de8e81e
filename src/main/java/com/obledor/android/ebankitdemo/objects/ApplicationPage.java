/*
 * Describes one navigable page as a Serializable bundle: its ApplicationPageTag, the fragment
 * Class to show, an int array of transaction ids, its ToolbarPageConfigs, two boolean flags, the
 * child tags it allows, its PageData, the Class of its arguments and a canReuse flag. Both
 * constructors just store what they are given; the longer one also sets canReuse, which otherwise
 * keeps its default of true. Every getter and setter reads or writes one field directly, with no
 * checks or copies.
 */
package com.obledor.android.ebankitdemo.objects;

import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance needs each non-transient field value, including the ToolbarPageConfigs,
 * the PageData and the list object, to be Serializable, or ObjectOutputStream.writeObject throws
 * NotSerializableException.
 */
public class ApplicationPage implements Serializable {

    private ApplicationPageTag pageTag;
    /**
     * Raw Class with no bound, so any class can be stored; nothing here checks that it is a
     * fragment.
     */
    private Class fragmentClass;
    /**
     * Stored by reference; getTransactionIds returns this same array, so a caller that edits its
     * elements changes this page too.
     */
    private int[] transactionIds;
    private ToolbarPageConfigs toolbarPageConfigs;
    private boolean needAccount;
    private boolean adherentNotAllowed;
    /**
     * Kept as passed, with no null, empty or duplicate check; like transactionIds, the getter
     * hands out the list itself, not a copy.
     */
    private List<ApplicationPageTag> listAuthorizedChildTags;
    private PageData pageData;
    /**
     * Raw Class like fragmentClass, stored unchecked and independent of it.
     */
    private Class pageArgsClass;
    /**
     * Defaults to true; only the ten-argument constructor or setCanReuse can change it.
     */
    private boolean canReuse = true;

    /**
     * Stores the nine values as given and leaves canReuse at its default of true.
     */
    public ApplicationPage(ApplicationPageTag pageTag,
                           Class fragmentClass,
                           int[] transactionIds,
                           ToolbarPageConfigs toolbarPageConfigs,
                           boolean needAccount,
                           boolean adherentNotAllowed,
                           List<ApplicationPageTag> listAuthorizedChildTags,
                           PageData pageData,
                           Class pageArgsClass) {
        this.pageTag = pageTag;
        this.fragmentClass = fragmentClass;
        this.transactionIds = transactionIds;
        this.toolbarPageConfigs = toolbarPageConfigs;
        this.needAccount = needAccount;
        this.adherentNotAllowed = adherentNotAllowed;
        this.listAuthorizedChildTags = listAuthorizedChildTags;
        this.pageData = pageData;
        this.pageArgsClass = pageArgsClass;
    }

    /**
     * Same as the nine-argument form but also takes canReuse; for example, passing false makes
     * isCanReuse return false until setCanReuse is called.
     */
    public ApplicationPage(ApplicationPageTag pageTag,
                           Class fragmentClass,
                           int[] transactionIds,
                           ToolbarPageConfigs toolbarPageConfigs,
                           boolean needAccount,
                           boolean adherentNotAllowed,
                           List<ApplicationPageTag> listAuthorizedChildTags,
                           PageData pageData,
                           Class pageArgsClass, boolean canReuse) {
        this.pageTag = pageTag;
        this.fragmentClass = fragmentClass;
        this.transactionIds = transactionIds;
        this.toolbarPageConfigs = toolbarPageConfigs;
        this.needAccount = needAccount;
        this.adherentNotAllowed = adherentNotAllowed;
        this.listAuthorizedChildTags = listAuthorizedChildTags;
        this.pageData = pageData;
        this.pageArgsClass = pageArgsClass;
        this.canReuse = canReuse;
    }

    public ApplicationPageTag getPageTag() {
        return pageTag;
    }

    public void setPageTag(ApplicationPageTag pageTag) {
        this.pageTag = pageTag;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public int[] getTransactionIds() {
        return transactionIds;
    }

    public void setTransactionIds(int[] transactionIds) {
        this.transactionIds = transactionIds;
    }

    public boolean isNeedAccount() {
        return needAccount;
    }

    public void setNeedAccount(boolean needAccount) {
        this.needAccount = needAccount;
    }

    public boolean isAdherentNotAllowed() {
        return adherentNotAllowed;
    }

    public void setAdherentNotAllowed(boolean adherentNotAllowed) {
        this.adherentNotAllowed = adherentNotAllowed;
    }

    public ToolbarPageConfigs getToolbarPageConfigs() {
        return toolbarPageConfigs;
    }

    public void setToolbarPageConfigs(ToolbarPageConfigs toolbarPageConfigs) {
        this.toolbarPageConfigs = toolbarPageConfigs;
    }

    public List<ApplicationPageTag> getListAuthorizedChildTags() {
        return listAuthorizedChildTags;
    }

    public void setListAuthorizedChildTags(List<ApplicationPageTag> listAuthorizedChildTags) {
        this.listAuthorizedChildTags = listAuthorizedChildTags;
    }

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    public Class getPageArgsClass() {
        return pageArgsClass;
    }

    public void setPageArgsClass(Class pageArgsClass) {
        this.pageArgsClass = pageArgsClass;
    }


    public boolean isCanReuse() {
        return canReuse;
    }

    public void setCanReuse(boolean canReuse) {
        this.canReuse = canReuse;
    }
}
