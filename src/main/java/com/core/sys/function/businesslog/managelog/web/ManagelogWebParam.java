/*
 * Adds nothing to ManagelogDBParam; ManagelogAction installs an instance of it as its query
 * parameter object.
 */
package com.core.sys.function.businesslog.managelog.web;

import com.core.sys.function.businesslog.managelog.persistent.ManagelogDBParam;

public class ManagelogWebParam extends ManagelogDBParam {

}
