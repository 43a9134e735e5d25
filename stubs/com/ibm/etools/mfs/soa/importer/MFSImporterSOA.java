/*
 * Stand-in for the MFS importer of the MFS tooling, which no registry serves: a small reader of
 * MFS source, one statement a line (label from column 1, operation, operands up to the first
 * blank outside quotes; '*' in column 1 is a comment), that answers what the plug-in asks.
 */
package com.ibm.etools.mfs.soa.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

public class MFSImporterSOA {

    /** The statements read, each {label, operation, operands}. */
    private static Vector statements = new Vector();

    /**
     * Reads MFS source in place of what was read before.
     */
    public static void importSource(Reader source) throws IOException {
	statements = new Vector();
	BufferedReader in = new BufferedReader(source);
	for (String line = in.readLine(); line != null; line = in.readLine()) {
	    if (line.trim().length() == 0 || line.startsWith("*")) {
		continue;
	    }
	    String label = line.charAt(0) > ' ' ? line.substring(0, blank(line)) : "";
	    String rest = line.substring(label.length()).trim();
	    String operation = rest.substring(0, blank(rest));
	    rest = rest.substring(operation.length()).trim();
	    statements.add(new String[] { label, operation.toUpperCase(), rest.substring(0, blank(rest)) });
	}
    }

    private static int blank(String s) {
	boolean quoted = false;
	for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    if (c == '\'') {
		quoted = !quoted;
	    } else if (c <= ' ' && !quoted) {
		return i;
	    }
	}
	return s.length();
    }

    /**
     * The statements of the MSG or FMT block with the given label, from its MSG or FMT statement
     * to its MSGEND or FMTEND; empty when there is no such block.
     */
    public static Vector getStatements(String label) {
	Vector block = new Vector();
	for (int i = 0; i < statements.size(); i++) {
	    String[] st = (String[]) statements.get(i);
	    if (block.isEmpty() && !(st[0].equalsIgnoreCase(label)
		    && (st[1].equals("MSG") || st[1].equals("FMT")))) {
		continue;
	    }
	    block.add(st);
	    if (st[1].endsWith("END")) {
		break;
	    }
	}
	return block;
    }

    /**
     * Splits an operand list at its top-level commas, keeping quotes and parentheses whole.
     */
    public static Vector splitOperands(String operands) {
	Vector parts = new Vector();
	int depth = 0;
	int start = 0;
	boolean quoted = false;
	for (int i = 0; i <= operands.length(); i++) {
	    char c = i < operands.length() ? operands.charAt(i) : ',';
	    if (c == '\'') {
		quoted = !quoted;
	    } else if (!quoted && c == '(') {
		depth++;
	    } else if (!quoted && c == ')') {
		depth--;
	    } else if (!quoted && depth == 0 && c == ',') {
		parts.add(operands.substring(start, i));
		start = i + 1;
	    }
	}
	return parts;
    }

    /**
     * The value of the keyword operand KEY= in an operand list, else null.
     */
    public static String getKeyword(String operands, String key) {
	Vector parts = splitOperands(operands);
	for (int i = 0; i < parts.size(); i++) {
	    String part = (String) parts.get(i);
	    if (part.toUpperCase().startsWith(key + "=")) {
		return part.substring(key.length() + 1);
	    }
	}
	return null;
    }

    private static boolean isMessage(String[] st, String type) {
	return st[1].equals("MSG") && type.equalsIgnoreCase(getKeyword(st[2], "TYPE"));
    }

    /**
     * "1" to "n" for the n LPAGE statements of the MID, "1" alone where it has none; empty for a
     * name that is not a MID.
     */
    public static Vector getLogicalPageNumberRange(String mid) {
	Vector range = new Vector();
	Vector block = getStatements(mid);
	if (block.isEmpty() || !isMessage((String[]) block.get(0), "INPUT")) {
	    return range;
	}
	int pages = 0;
	for (int i = 0; i < block.size(); i++) {
	    if (((String[]) block.get(i))[1].equals("LPAGE")) {
		pages++;
	    }
	}
	for (int n = 1; n <= Math.max(pages, 1); n++) {
	    range.add(String.valueOf(n));
	}
	return range;
    }

    /**
     * The output message whose NXT= names the MID, else null.
     */
    public static String getAssociatedMODName_from_MIDName(String mid) {
	for (int i = 0; i < statements.size(); i++) {
	    String[] st = (String[]) statements.get(i);
	    if (isMessage(st, "OUTPUT") && mid.equalsIgnoreCase(getKeyword(st[2], "NXT"))) {
		return st[0];
	    }
	}
	return null;
    }

    /**
     * The names of the output messages, in source order.
     */
    public static Vector getMODNames() {
	Vector names = new Vector();
	for (int i = 0; i < statements.size(); i++) {
	    String[] st = (String[]) statements.get(i);
	    if (isMessage(st, "OUTPUT")) {
		names.add(st[0]);
	    }
	}
	return names;
    }

    /**
     * Each DEV TYPE= value once, in source order.
     */
    public static Vector getDeviceTypes() {
	return getDeviceValues(null, "TYPE");
    }

    /**
     * The FEAT= values of the DEV statements of the given types, each once.
     */
    public static Vector getAllDeviceFeatures(Vector types) {
	return getDeviceValues(types, "FEAT");
    }

    private static Vector getDeviceValues(Vector types, String key) {
	Vector values = new Vector();
	for (int i = 0; i < statements.size(); i++) {
	    String[] st = (String[]) statements.get(i);
	    String value = getKeyword(st[2], key);
	    if (st[1].equals("DEV") && value != null && !values.contains(value)
		    && (types == null || types.contains(getKeyword(st[2], "TYPE")))) {
		values.add(value);
	    }
	}
	return values;
    }
}
