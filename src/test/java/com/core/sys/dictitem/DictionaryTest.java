/*
 * Drives the dictionary group and item business objects through create, find-by-group, update and
 * remove, then through list-style queries. The first test chains these calls on the same rows, so
 * each step depends on the one before it. The second test creates five items in one group and
 * reuses a single parameter object across several queries. Each setting on that object therefore
 * stays in force for the queries after it.
 */
package com.core.sys.dictitem;

import static org.junit.Assert.*;

import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.TestBase;
import com.core.sys.dictgroup.control.DictGroup;
import com.core.sys.dictgroup.control.DictGroupBO;
import com.core.sys.dictgroup.persistent.DictGroupDBParam;
import com.core.sys.dictgroup.persistent.DictGroupVO;
import com.core.sys.dictitem.control.DictItem;
import com.core.sys.dictitem.control.DictItemBO;
import com.core.sys.dictitem.persistent.DictItemVO;
import com.core.sys.dictitem.persistent.DictitemDBParam;

import java.util.Map;

import org.junit.Test;

/**
 * Dictionaries through their business objects, and the query conventions of DBQueryParam that
 * every list page rests on (conditions, paging with the total row count, order, select fields).
 */
public class DictionaryTest extends TestBase {

	@Test
	public void groupsAndItemsAreMaintainedAndFoundByGroup() throws Exception {
		DictGroup groups = (DictGroup) bo(DictGroupBO.class);
		DictGroupVO group = new DictGroupVO();
		group.setGroupCode(code("G"));
		group.setGroupName("Colours");
		groups.doCreate(group);
		DictItem items = (DictItem) bo(DictItemBO.class);
		for (int i = 0; i < 3; i++) {
			DictItemVO item = new DictItemVO();
			item.setDictCode(code("c"));
			item.setGroupCode(group.getGroupCode());
			item.setDictName("name" + i);
			item.setSortOrder(Short.valueOf((short) i));
			items.doCreate(item);
		}
		// Only the three items of the new group come back, so the row count is exactly 3 whatever
		// other data exists.
		DataPackage byGroup = items.doFindByGroupCode(group.getGroupCode());
		assertEquals(3, byGroup.getRowCount());
		// This is only a lower bound, because doFindAll also counts rows that do not belong to
		// this test.
		assertTrue(items.doFindAll(DBAccessUser.getInnerUser()).size() >= 5);

		// The row taken is whichever comes first from doFindByGroupCode; the rename and removal
		// work the same on any of the three.
		DictItemVO first = (DictItemVO) byGroup.getDatas().get(0);
		first.setDictName("renamed");
		items.doUpdate(first);
		assertEquals("renamed", items.doFindByPk(first.getDictCode()).getDictName());
		items.doRemoveByVO(first);
		// As asserted, doFindByPk gives null for a removed key rather than throwing.
		assertNull(items.doFindByPk(first.getDictCode()));

		DictGroupDBParam byName = new DictGroupDBParam();
		// The filter "COLOUR" matches the stored "Colours", so _ski_ is a case-insensitive partial
		// match. The _se_ code condition limits the result to this test's group.
		byName.set_ski_groupName("COLOUR");
		byName.set_se_groupCode(group.getGroupCode());
		assertEquals(1, groups.doQuery(byName).getRowCount());
		groups.doRemoveByPK(group.getGroupCode());
		// The same parameter now finds 0 rows, which shows that removal by key deleted the group.
		assertEquals(0, groups.doQuery(byName).getRowCount());
	}

	@Test
	public void queriesPageOrderAndSelectFields() throws Exception {
		DictItem items = (DictItem) bo(DictItemBO.class);
		String group = code("P");
		for (int i = 0; i < 5; i++) {
			DictItemVO item = new DictItemVO();
			item.setDictCode(group + "-" + i);
			item.setGroupCode(group);
			item.setDictName("n" + i);
			items.doCreate(item);
		}
		DictitemDBParam param = new DictitemDBParam();
		param.set_se_groupCode(group);
		// Codes are group-0 to group-4. Sorted descending with two per page, page 1 holds -4 and
		// -3 and page 2 holds -2 and -1, so the first row is group-2 and pageno counts from 1.
		param.set_orderby("dictCode desc");
		param.set_pagesize("2");
		param.set_pageno("2");
		DataPackage page = items.doQuery(param);
		// getRowCount reports all 5 matches, while getDatas holds only the 2 rows of the current
		// page.
		assertEquals(5, page.getRowCount());
		assertEquals(2, page.getDatas().size());
		assertEquals(group + "-2", ((DictItemVO) page.getDatas().get(0)).getDictCode());

		// pageno is still "2" and the name filter leaves one row, so reading index 0 below works
		// only because page size 0 turns paging off.
		param.set_pagesize("0");
		param.set_sk_dictName("n3");
		// With a single select field, each row is the bare value (here the code string), not a VO.
		param.setSelectFieldsString("dictCode");
		assertEquals(group + "-3", items.doQuery(param).getDatas().get(0));
		// With two or more fields, each row becomes a Map keyed by field name.
		param.setSelectFieldsString("dictCode,dictName");
		assertEquals("n3", ((Map) items.doQuery(param).getDatas().get(0)).get("dictName"));
		// With the VO-type flag, the same fields fill a DictItemVO and unselected properties such
		// as groupCode stay null.
		param.setSelectFieldsUseVOType(true);
		DictItemVO partial = (DictItemVO) items.doQuery(param).getDatas().get(0);
		assertEquals("n3", partial.getDictName());
		assertNull(partial.getGroupCode());
	}
}
