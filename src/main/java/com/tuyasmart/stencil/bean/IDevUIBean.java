/*
 * Implementations decide what a copy and an in-place update include; getId is the only key a list
 * can match rows on.
 */
package com.tuyasmart.stencil.bean;

/**
 * A device row of a room page: kept between refreshes, updated in place from the newer bean of the
 * same id, stored as a copy when new.
 */
public interface IDevUIBean {

    String getId();

    void updateByOther(IDevUIBean other);

    IDevUIBean getCopy();
}
