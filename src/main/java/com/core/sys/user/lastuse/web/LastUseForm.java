/*
 * Form bean that is a LastUseVO with nothing added.
 */
package com.core.sys.user.lastuse.web;

import com.core.sys.user.lastuse.persistent.LastUseVO;

public class LastUseForm extends LastUseVO{
}
