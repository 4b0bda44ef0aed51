/*
 * Formats a hits table as tab-separated text, with a header row from 1 oak to n oak and then one
 * row per type.
 */
package com.h5g.math.util;

import java.util.Locale;

public class ArrayHelper {

	public static String prettyPrintHitsTable(double[][] hits) {
		StringBuilder table = new StringBuilder("type");
		// The column count comes from row 0, so an empty hits array throws.
		for (int count = 1; count <= hits[0].length; count++) {
			table.append("\t").append(count).append(" oak");
		}
		for (int type = 0; type < hits.length; type++) {
			table.append("\n").append(type);
			for (double hit : hits[type]) {
				table.append(String.format(Locale.ROOT, "\t%.6f", hit));
			}
		}
		return table.append("\n").toString();
	}
}
