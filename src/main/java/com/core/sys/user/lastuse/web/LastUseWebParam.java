/*
 * Web-layer query parameter, identical to LastUseDBParam with nothing added.
 */
package com.core.sys.user.lastuse.web;

import com.core.sys.user.lastuse.persistent.LastUseDBParam;

public class LastUseWebParam extends LastUseDBParam {
}
