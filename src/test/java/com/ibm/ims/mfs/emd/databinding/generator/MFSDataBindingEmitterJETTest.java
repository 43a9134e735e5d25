/*
 * Checks the generated source text for the PAYIN and HISTIN messages of one MFS file. Each case
 * builds an adapter for a message and logical page, runs the emitter and searches the output for
 * exact fragments, including the CRLF and tab layout. Offsets and sizes come from the adapter,
 * which lays fields end to end after 4 bytes.
 */
package com.ibm.ims.mfs.emd.databinding.generator;

import static org.junit.Assert.*;

import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;

import java.io.FileReader;

import org.junit.BeforeClass;
import org.junit.Test;

public class MFSDataBindingEmitterJETTest {

    @BeforeClass
    public static void readSource() throws Exception {
	// The importer's state is shared, so it is loaded once before any test builds an adapter.
	MFSImporterSOA.importSource(new FileReader("example/payroll.mfs"));
    }

    /**
     * Fixes the package to com.example and the code page to Cp037 so the expected fragments can
     * name them.
     */
    static String generate(String message, String page) {
	return new MFSDataBindingEmitterJET().generate(new MFSDataBindingGenerationAdapter("com.example", message, page, "Cp037"));
    }

    @Test
    public void generateForMID() {
	String source = generate("PAYIN", "1");
	assertTrue(source.contains("package com.example;"));
	assertTrue(source.contains("public class PAYINPage1Type "));
	assertTrue(source.contains("bufferSize_ =46;"));
	assertTrue(source.contains("(\"PAYTRAN \", buffer_, offset+0, \"Cp037\", 8, MarshallStringUtils.STRING_JUSTIFICATION_LEFT, \"*\");"));
	assertTrue(source.contains("public void setNAME (String data)\r\n\t{\r\n\t\tString padding = \"*\";"));
	// NAME at 18 with length 20: the adapter places fields one after another, so EMPID's 6 bytes
	// from 12 end where NAME starts.
	assertTrue(source.contains("(data, buffer_, 18, \"Cp037\", 20, MarshallStringUtils.STRING_JUSTIFICATION_LEFT, padding);"));
	assertTrue(source.contains("public String getNAME() "));
	assertTrue(source.contains("unmarshallFixedLengthStringFromBuffer (buffer_, 18, \"Cp037\", 20);"));
    }

    @Test
    public void justificationFillAndSystemLiteral() {
	String source = generate("PAYIN", "1");
	// EMPID takes padding 0 and right justification from its FILL and JUST operands, overriding
	// the message-level fill.
	assertTrue(source.contains("public void setEMPID (String data)\r\n\t{\r\n\t\tString padding = \"0\";"));
	assertTrue(source.contains("(data, buffer_, 12, \"Cp037\", 6, MarshallStringUtils.STRING_JUSTIFICATION_RIGHT, padding);"));
	// TODAY's pattern is DATE_FORMATS entry 1: charAt(4) of DATE2 minus '1' gives 1, so
	// "MM/dd/yy". A system literal gets a getter but no setter.
	assertTrue(source.contains("public String getTODAY() {\r\n\t\tSimpleDateFormat simple = new SimpleDateFormat(\"MM/dd/yy\");"));
	assertFalse(source.contains("setTODAY"));
	MFSDataBindingGenerationAdapter gen = new MFSDataBindingGenerationAdapter("p", "PAYIN", "1", "Cp037");
	// DATE3Y4 picks index 2, "dd/MM/yy", and Y4 widens "yy" to "yyyy".
	assertEquals("dd/MM/yyyy", gen.getDateFormat("DATE3Y4"));
	assertEquals("HH:mm:ss", gen.getDateFormat("TIME"));
    }

    @Test
    public void secondLogicalPage() {
	String source = generate("HISTIN", "2");
	// The size adds up from the adapter: 4 for LL and ZZ, plus 8 for the literal gives 12, and the
	// 2-byte field at 12 ends at 14.
	assertTrue(source.contains("bufferSize_ =14;"));
	assertTrue(source.contains("(\"HISTMORE\", buffer_, offset+0, \"Cp037\", 8,"));
	assertTrue(source.contains("(data, buffer_, 12, \"Cp037\", 2,"));
	// Only the second LPAGE's MFLDs are taken, so a field outside that page must not appear.
	assertFalse(source.contains("YEAR"));
    }

    @Test
    public void attributesFromFormat() {
	String source = generate("PAYIN", "1");
	// The adapter strips the Intensity suffix, finds EMPID's DFLD in the format and returns HI
	// from its ATTR. When no listed value is present, the default comes back, as with NAME's NORM
	// and ALPHA.
	assertTrue(source.contains("getEMPIDIntensity()\r\n\t{\r\n\t    String intensity = \"HI\";"));
	assertTrue(source.contains("getEMPIDNumeric()\r\n\t{\r\n\t    String numeric = \"NUM\";"));
	assertTrue(source.contains("getNAMEProtected()\r\n\t{\r\n\t    String protect = \"PROT\";"));
	assertTrue(source.contains("getNAMEModified()\r\n\t{\r\n\t    String modified = \"MOD\";"));
	assertTrue(source.contains("getNAMEIntensity()\r\n\t{\r\n\t    String intensity = \"NORM\";"));
	assertTrue(source.contains("getNAMENumeric()\r\n\t{\r\n\t    String numeric = \"ALPHA\";"));
    }
}
