/*
 * Declares no members of its own; all behavior is inherited from AbstractDAO.
 */
package com.core.jop.common.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;

public class CommonDAO extends AbstractDAO {

}
