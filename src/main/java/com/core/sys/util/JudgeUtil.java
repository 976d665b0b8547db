/*
 * Static helpers for flag strings, zone levels and checkbox arrays.
 */
package com.core.sys.util;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 用于judge一些信息
 * 
 * 
 */
public class JudgeUtil {
	/**
	 * 判断unionJoinKey字符是否为有效标志
	 * 
	 * @param unionJoinKey
	 * @return
	 */
	public static boolean getUnionJoinKey(String unionJoinKey) {
		// Only the exact string "1" counts as valid; null and " 1" both give false.
		return "1".equals(unionJoinKey);
	}

	/**
	 * 根据ZoneParent判断当前ZoneType的值
	 * 
	 * @param zoneParent
	 * @return zoneType
	 */

	public static String getZoneTypeCode(String zoneParent) throws Exception {
		// Blank or null parent gives "0". Otherwise the level goes up by one: "2" gives "3", "4"
		// gives "5", "-1" gives "0". "3" and anything above 4 throw.
		String zoneTypeCode = "0";
		int zoneType = 0;

		// 我们约定：当上级地区ID为空时返回ZoneTypeCode=0，它表示的是全国ID

		if (zoneParent != null && !"".equals(zoneParent.trim())) {
			// Parses the untrimmed value, so " 2" or a non-number throws NumberFormatException.
			zoneType = Integer.parseInt(zoneParent);

			if (zoneType != 3 && zoneType <= 4) {
				zoneType += 1;
				zoneTypeCode = String.valueOf(zoneType);
			} else {
				throw new Exception("type exception");
			}
		}
		return zoneTypeCode;
	}

	public static List checkSelected(String[] selcheck)
	{
		List vlist = new ArrayList();
		// A null array gives an empty list, never null.
		if (selcheck != null) {
			for (int i = 0; i < selcheck.length; i++) {
				vlist.add(selcheck[i]);
			}
		}
		return vlist;
	}
}
