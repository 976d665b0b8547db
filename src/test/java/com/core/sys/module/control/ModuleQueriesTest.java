/*
 * Builds a small menu tree under root module 1: a subsystem, a branch under it, a menu under the
 * branch, and an entry directly under the subsystem. The menu and the entry share one URI. The
 * test then checks the Module business object's tree, root-menu, ancestor, access-path, subsystem,
 * lookup-by-codes and favourite queries against this tree.
 */
package com.core.sys.module.control;

import static org.junit.Assert.*;

import com.core.sys.TestBase;
import com.core.sys.module.persistent.ModuleDBParam;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.user.operfavor.control.OperFavor;
import com.core.sys.user.operfavor.control.OperFavorBO;
import com.core.sys.user.operfavor.persistent.OperFavorVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ModuleQueriesTest extends TestBase {

	/**
	 * The test assigns this at its start, and module(...) uses it, so it must be set before any
	 * module is created.
	 */
	private Module bo;

	/**
	 * Creates a module with the given parent, type and URI and returns the module code held by the
	 * VO after doCreate.
	 */
	private String module(String name, String parent, String type, String uri) throws Exception {
		ModuleVO vo = new ModuleVO(code(""));
		vo.setModuleName(name);
		vo.setParentCode(parent);
		vo.setModuleType(type);
		vo.setModuleUri(uri);
		bo.doCreate(vo);
		return vo.getModuleCode();
	}

	@Test
	public void treeAncestorsAndAccessPathsOfAMenu() throws Exception {
		bo = (Module) bo(ModuleBO.class);
		String uri = "/sys/x" + code("") + ".action";
		String sub = module("S", "1", "1", null);
		String branch = module("B", sub, "2", null);
		String menu = module("M", branch, "3", uri);
		String entry = module("E", sub, "3", uri);

		// The full list is in tree order: root 1 comes first and each parent precedes its
		// children.
		List tree = codes(bo.doQueryAllModules(new ModuleDBParam()).getDatas());
		assertEquals("1", tree.get(0));
		assertTrue(tree.indexOf(sub) < tree.indexOf(branch) && tree.indexOf(branch) < tree.indexOf(menu));
		// The rows of this query are compared as plain codes; the subsystem directly under root is
		// among them.
		assertTrue(bo.doQueryAllRootMenu(new ModuleDBParam()).getDatas().contains(sub));

		// doQueryAncestorsByCode takes a Long and returns Map rows from the root down to the menu
		// itself.
		List ancestors = new ArrayList();
		for (Object row : bo.doQueryAncestorsByCode(Long.valueOf(menu)).getDatas())
			ancestors.add(((Map) row).get("moduleCode"));
		assertEquals(Arrays.asList("1", sub, branch, menu), ancestors);

		// Both modules with the menu's URI get a path, giving 2 rows; each path joins names from
		// the root's label down with " > ".
		List paths = bo.doQueryAccessPath(menu).getDatas();
		assertEquals(2, paths.size());
		for (Object row : paths) {
			Map m = (Map) row;
			assertEquals(menu.equals(m.get("moduleCode")) ? "系统菜单 > S > B > M" : "系统菜单 > S > E", m.get("path"));
		}

		// For super, the list starts with the subsystem code and holds all four modules; an
		// operator code with no rights gets none.
		List subsystem = bo.doQueryAllMenusInOneSubsystem("super", sub).getDatas();
		assertEquals(sub, subsystem.get(0));
		assertTrue(subsystem.size() == 4 && subsystem.containsAll(Arrays.asList(branch, entry, menu)));
		assertEquals(0, bo.doQueryAllMenusInOneSubsystem(code("nobody"), sub).getRowCount());
		// A lookup by a list of codes returns one row per code.
		assertEquals(2, bo.doGetModuleVOsByIds(Arrays.asList(menu, branch)).getRowCount());

		String oper = code("op");
		OperFavorVO favor = new OperFavorVO();
		favor.setOperId(oper);
		favor.setModuleCode(menu);
		((OperFavor) bo(OperFavorBO.class)).doCreate(favor);
		// Favourites come back as ModuleVOs and are reduced to codes here.
		assertEquals(Arrays.asList(menu), codes(bo.doQueryFavorByOperid(oper).getDatas()));
	}

	/**
	 * Maps ModuleVO rows to their codes, keeping their order.
	 */
	private static List codes(List modules) {
		List codes = new ArrayList();
		for (Object vo : modules)
			codes.add(((ModuleVO) vo).getModuleCode());
		return codes;
	}
}
