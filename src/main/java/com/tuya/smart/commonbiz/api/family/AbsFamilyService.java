/*
 * Pairs abstract short-named methods, which implementations fill in, with public named methods
 * that only forward to them. The overloads of a and b are chosen by the observer's static type. A
 * class implementing several observer interfaces must therefore be cast, or passed through a named
 * method, to pick one. The toolbar observer is registered directly, without a wrapper. Family
 * actions such as removing, leaving and answering invitations report through the IResultCallback
 * passed in.
 */
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.Service2;

/**
 * The current family (home) of the signed-in user, the observers of its changes, and the family
 * actions several screens share.
 */
public abstract class AbsFamilyService extends Service2 {

    /** The current family's id, 0 while none is known. */
    public abstract long b();

    /** The current family, null while none is known. */
    public abstract ITuyaHome getCurrentHome();

    /** The current family's name. */
    public abstract String c();

    /** The room of the current family with that name, or null. */
    public abstract RoomBean getRoomByName(String roomName);

    public long getCurrentHomeId() {
        return b();
    }

    public String getCurrentHomeName() {
        // A named alias of c(), with no name handling of its own.
        return c();
    }

    /** Makes homeId the current family and tells the observers. */
    public abstract void shiftCurrentFamily(long homeId, String name);

    public abstract void a(OnFamilyChangeObserver observer);

    public abstract void b(OnFamilyChangeObserver observer);

    public abstract void a(OnFamilyDetailObserver observer);

    public abstract void b(OnFamilyDetailObserver observer);

    public abstract void registerFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer);

    public abstract void unregisterFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer);

    /** Tells the getter the current family once it is known. */
    public abstract void a(OnCurrentFamilyGetter getter);

    public abstract void b(OnCurrentFamilyGetter getter);

    public void registerCurrentFamilyGetter(OnCurrentFamilyGetter getter) {
        a(getter);
    }

    public void unregisterCurrentFamilyGetter(OnCurrentFamilyGetter getter) {
        b(getter);
    }

    public void registerFamilyShiftObserver(OnFamilyChangeObserver observer) {
        // The only register method for change observers, so shift and change observers share one
        // registration.
        a(observer);
    }

    public void unRegisterFamilyShiftObserver(OnFamilyChangeObserver observer) {
        // This method and unregisterFamilyChangeObserver both call b, so either one removes an
        // observer added by registerFamilyShiftObserver.
        b(observer);
    }

    public void unregisterFamilyChangeObserver(OnFamilyChangeObserver observer) {
        b(observer);
    }

    public void registerFamilyDetailObserver(OnFamilyDetailObserver observer) {
        // Detail observers use the OnFamilyDetailObserver overloads of a and b; an
        // OnFamilyDetailExObserver reaches them too, being a subtype.
        a(observer);
    }

    public void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer) {
        b(observer);
    }

    public abstract void removeMember(long homeId, long memberId, IResultCallback callback);

    /** Dismisses the family homeId. */
    public abstract void removeFamily(long homeId, IResultCallback callback);

    /** The member uid leaves the family homeId. */
    public abstract void leaveFamily(long homeId, long uid, IResultCallback callback);

    /** Accepts or refuses the invitation into the family homeId. */
    public abstract void processInvitation(long homeId, boolean accept, IResultCallback callback);

    /** The user joined the family invitationId, named name: it becomes the current family. */
    public abstract void onFamilyJoined(long invitationId, String name);
}
