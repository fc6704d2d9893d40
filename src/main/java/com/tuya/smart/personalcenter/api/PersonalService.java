/*
 * Abstract service with a single lookup: it takes a title and returns a page scheme string.
 */
package com.tuya.smart.personalcenter.api;

import unnamed.Service2;

/** The personal centre's service: the scheme of its page of the given title. */
public abstract class PersonalService extends Service2 {

    public abstract String getPageScheme(String title);
}
