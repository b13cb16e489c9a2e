/*
 * Rebuilds the resource package with aapt, dumps its resource table, and checks that every id in
 * R's nested classes appears in that dump under the same number, package, type and name.
 */
package com.IxleRel.XtremeHeroes;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
	@Test
	public void eachIdNamesItsResource() throws Exception {
		// Deleting first keeps a stale package from passing the test.
		new File("target/resources.ap_").delete();
		new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res", "-F", "target/resources.ap_").inheritIO().start().waitFor();
		Process dump = new ProcessBuilder("aapt", "dump", "resources", "target/resources.ap_").start();
		// The "\A" delimiter makes the whole dump one token.
		String table = new Scanner(dump.getInputStream()).useDelimiter("\\A").next();
		for (Class<?> type : R.class.getClasses())
			if (type != R.styleable.class)
				for (Field id : type.getFields()) {
					// For example, id 0x7f020000 in R.drawable field icon must appear as "resource
					// 0x7f020000 com.IxleRel.XtremeHeroes:drawable/icon:".
					String line = String.format("resource 0x%08x %s:%s/%s:", id.getInt(null), R.class.getPackage().getName(), type.getSimpleName(), id.getName());
					assertTrue(line, table.contains(line));
				}
	}
}
