/*
 * Runs the ASCII_read translator on hand-written text libraries and compares the GDSII bytes it
 * writes, as lowercase hex, with expected record strings built from shared constants. Inputs come
 * from head, cell and library, and expected bytes from the matching hex constants and libraryHex,
 * so each record layout is spelled out once and reused by every test. translate points the static
 * ASCII_read.file at a fresh temp file, reinitialises the static parser and calls Input, which
 * relies on buildParser having run first. One test instead runs the class's main in a separate JVM
 * to check its printed progress and its DEFAULT.gds file.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The translator's jobs, checked against bytes worked out from the GDSII record layout: each record is
 * a 16-bit length, a record type byte and a data type byte, then its data, big-endian.
 */
public class ASCII_readTest {

	private static final String D1 = "{2026-12-17 12:30:05}";
	/**
	 * Six 16-bit fields: 07ea is 2026, then 000c month 12, 0011 day 17, 000c hour 12, 001e minute
	 * 30 and 0005 second 5.
	 */
	private static final String D1_HEX = "07ea000c0011000c001e0005";
	private static final String D2 = "{2026-1-2 3:4:5}";
	/**
	 * Single-digit fields in D2 still take two bytes each, so 1 becomes 0001.
	 */
	private static final String D2_HEX = "07ea00010002000300040005";

	/** BGNSTR with CREATION D1 and LASTMOD D2. */
	private static final String BGNSTR_HEX = "001c0502" + D1_HEX + D2_HEX;
	/**
	 * A record with no data has length 0004 and data type 00.
	 */
	private static final String ENDSTR_HEX = "00040700";
	private static final String ENDLIB_HEX = "00040400";

	private static final String BOX = "BOX; LAYER 1; BOXTYPE 3; XY 1; X: 0; Y: 0; ENDEL;\n";
	/**
	 * BOXTYPE has its own record type 2e, and XY 1 gives a 12-byte record: a 4-byte header plus
	 * one point of two 4-byte ints.
	 */
	private static final String BOX_HEX = "00042d00" + "00060d020001" + "00062e020003" + "000c1003" + "0000000000000000"
			+ "00041100";

	/** The static parser is built once; every translation below goes through ReInit. */
	@BeforeClass
	public static void buildParser() {
		// The constructor is called only here; every later input goes through ReInit on the static
		// parser.
		new ASCII_read(new StringReader(""));
	}

	/** HEADER to UNITS, with LIBNAME LIB (odd length, padded) and the two reals given. */
	private static String head(String userUnits, String physUnits) {
		return "HEADER 600; # the stream version\nBGNLIB;\nLASTMOD " + D1 + ";\nLASTACC " + D2 + ";\nLIBNAME LIB;\n"
				+ "UNITS;\nUSERUNITS " + userUnits + ";\nPHYSUNITS " + physUnits + ";\n";
	}

	/**
	 * HEADER 600 is 0x0258; LIBNAME LIB is three bytes padded with a zero to an even length, so
	 * its length is 0008; UNITS is 4 + 2 * 8 = 0x14 bytes, and 4110… is 1.0 while 4080… is 0.5.
	 */
	private static final String HEAD_HEX = "000600020258" + "001c0102" + D1_HEX + D2_HEX + "000802064c494200"
			+ "00140305" + "4110000000000000" + "4080000000000000";

	private static String cell(String name, String elements) {
		return "BGNSTR;\nCREATION " + D1 + ";\nLASTMOD " + D2 + ";\nSTRNAME " + name + ";\n" + elements + "ENDSTR;\n";
	}

	/** A library of one structure AB holding the elements given. */
	private static String library(String elements) {
		return head("1.0", "0.5") + cell("AB", elements) + "ENDLIB;\n";
	}

	private static String libraryHex(String elementsHex) {
		// 000606064142 is STRNAME AB, which needs no padding.
		return HEAD_HEX + BGNSTR_HEX + "000606064142" + elementsHex + ENDSTR_HEX + ENDLIB_HEX;
	}

	private static String hex(byte[] bytes) {
		StringBuilder s = new StringBuilder();
		for (byte b : bytes)
			s.append(String.format("%02x", b));
		return s.toString();
	}

	/** Translates input through ReInit, from a Reader or an InputStream, and returns what was written. */
	private static String translate(String input, boolean fromStream) throws Exception {
		File out = File.createTempFile("ascii_read", ".gds");
		out.deleteOnExit();
		// The output stream is a static field that Input writes to, so it must be set before
		// parsing starts.
		ASCII_read.file = new FileOutputStream(out);
		try {
			if (fromStream)
				ASCII_read.ReInit(new ByteArrayInputStream(input.getBytes(StandardCharsets.US_ASCII)));
			else
				ASCII_read.ReInit(new StringReader(input));
			ASCII_read.Input();
		} finally {
			// Closing in finally releases the file even when parsing throws, and flushes it before
			// the bytes are read back.
			ASCII_read.file.close();
		}
		return hex(Files.readAllBytes(out.toPath()));
	}

	private static String translate(String input) throws Exception {
		return translate(input, false);
	}

	private static Throwable failure(String input) throws Exception {
		try {
			translate(input);
		} catch (ParseException | TokenMgrError e) {
			return e;
		}
		// fail throws, so the null return below is never reached.
		fail("accepted: " + input);
		return null;
	}

	private static int[] expectedKinds(ParseException e) {
		// Only the first token of each expected sequence is kept, and sorting makes the comparison
		// independent of the order the parser lists them in.
		return Arrays.stream(e.expectedTokenSequences).mapToInt(sequence -> sequence[0]).sorted().toArray();
	}

	@Test
	public void translatesALibraryFromStandardInputIntoDefaultGds() throws Exception {
		Path dir = Files.createTempDirectory("ascii_read");
		String classes = new File(ASCII_read.class.getProtectionDomain().getCodeSource().getLocation().toURI())
				.getPath();
		Process java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, "ASCII_read")
				.directory(dir.toFile()).redirectErrorStream(true).start();
		// Closing the child's standard input marks the end of the text, so its main can finish.
		try (OutputStream in = java.getOutputStream()) {
			in.write((head("1.0", "0.5") + cell("AB", BOX) + cell("C", BOX) + "ENDLIB;\n")
					.getBytes(StandardCharsets.US_ASCII));
		}
		String printed;
		try (InputStream out = java.getInputStream()) {
			// All output is read before waitFor, so the child cannot block on a full pipe.
			printed = new String(out.readAllBytes(), StandardCharsets.US_ASCII);
		}
		assertEquals(0, java.waitFor());
		assertEquals("Translation started.\nProcessing cell \"AB\"...\nProcessing cell \"C\"...\nTranslation finished.\n",
				printed.replace(System.lineSeparator(), "\n"));
		// Cell C is padded to 4300, while AB fills its two bytes.
		assertEquals(HEAD_HEX + BGNSTR_HEX + "000606064142" + BOX_HEX + ENDSTR_HEX + BGNSTR_HEX + "000606064300" + BOX_HEX
				+ ENDSTR_HEX + ENDLIB_HEX, hex(Files.readAllBytes(dir.resolve("DEFAULT.gds"))));
	}

	/** BOUNDARY with negative coordinates, PATH with a WIDTH above 65535, and BOX. */
	@Test
	public void writesGeometryElements() throws Exception {
		String elements = "BOUNDARY; LAYER 5; DATATYPE 7; XY 2; X: -1; Y: 2; X: 3; Y: -70000; ENDEL;\n"
				+ "PATH; LAYER 2; DATATYPE 0; WIDTH 70000; XY 1; X: 0; Y: 0; ENDEL;\n" + BOX;
		String boundary = "00040800" + "00060d020005" + "00060e020007" + "00141003" + "ffffffff00000002"
				+ "00000003fffeee90" + "00041100";
		// WIDTH is a 4-byte int record (data type 03), so 70000 fits as 00011170.
		String path = "00040900" + "00060d020002" + "00060e020000" + "00080f0300011170" + "000c1003"
				+ "0000000000000000" + "00041100";
		assertEquals(libraryHex(boundary + path + BOX_HEX), translate(library(elements)));
	}

	@Test
	public void writesACellReference() throws Exception {
		// SUB is padded to four bytes; X 10 and Y 20 are 0000000a and 00000014.
		String sref = "00040a00" + "0008120653554200" + "000c1003" + "0000000a00000014" + "00041100";
		assertEquals(libraryHex(sref), translate(library("SREF; SNAME SUB; XY 1; X: 10; Y: 20; ENDEL;\n")));
	}

	/** PRESENTATION 2,1,3 puts font 2, vertical 1 and horizontal 3 in bits 5-4, 3-2 and 1-0: 0x0027. */
	@Test
	public void writesATextLabel() throws Exception {
		String text = "TEXT; LAYER 4; TEXTTYPE 6; PRESENTATION 2,1,3; PATHTYPE 1; STRANS 1,1,1; MAG 2.0;\n"
				+ "XY 1; X: 100; Y: -100; STRING abc; ENDEL;\n";
		// STRANS 1,1,1 sets bit 15, bit 2 and bit 1, giving 8006; MAG 2.0 is exponent 0x41 (16^1)
		// times mantissa 0x20/256 = 1/8.
		String textHex = "00040c00" + "00060d020004" + "000616020006" + "000617010027" + "000621020001"
				+ "00061a018006" + "000c1b054120000000000000" + "000c1003" + "00000064ffffff9c" + "0008190661626300"
				+ "00041100";
		assertEquals(libraryHex(textHex), translate(library(text)));
	}

	@Test
	public void refusesMalformedInput() throws Exception {
		ParseException missingEnd = (ParseException) failure("HEADER 600\nBGNLIB;\n");
		assertTrue(missingEnd.getMessage(), missingEnd.getMessage().contains("at line 2, column 1."));
		assertArrayEquals(new int[] { ASCII_readConstants.END }, expectedKinds(missingEnd));
		assertTrue(missingEnd.getMessage(), missingEnd.getMessage().contains("\";\""));

		// An unknown word inside a structure can only be followed by ENDSTR or one of the five
		// element keywords.
		ParseException unknownWord = (ParseException) failure(library(BOX + "FOO;\n"));
		assertArrayEquals(new int[] { ASCII_readConstants.ENDSTR, ASCII_readConstants.BOUNDARY, ASCII_readConstants.BOX,
				ASCII_readConstants.SREF, ASCII_readConstants.PATH, ASCII_readConstants.TEXT }, expectedKinds(unknownWord));

		// Nothing but end of input may follow ENDLIB.
		ParseException afterEnd = (ParseException) failure(library(BOX) + "HEADER");
		assertArrayEquals(new int[] { ASCII_readConstants.EOF }, expectedKinds(afterEnd));

		Throwable badCharacter = failure("HEADER @;");
		assertTrue(badCharacter instanceof TokenMgrError);
		// '@' matches no token, so the token manager fails at column 8, just after "HEADER ".
		assertTrue(badCharacter.getMessage(), badCharacter.getMessage().contains("line 1, column 8."));
	}

	@Test
	public void translatesSeveralInputsInOneProcess() throws Exception {
		// Feeding an InputStream and then a Reader through ReInit shows the second run keeps no
		// state from the first.
		assertEquals(libraryHex(BOX_HEX), translate(library(BOX), true));
		assertEquals(libraryHex(BOX_HEX + BOX_HEX), translate(library(BOX + BOX), false));
	}

	/**
	 * An 8-byte real is a sign bit, a base-16 exponent plus 64 in seven bits, and a 56-bit mantissa in [1/16,
	 * 1): 0.001 is the double nearest it, 0x3E4189374BC6A7F0, 16.0 is 16^2 * 1/16, and zero is eight zero bytes.
	 */
	@Test(timeout = 10000)
	public void encodesEightByteReals() throws Exception {
		assertTrue(translate(head("1.0", "0.001") + cell("AB", BOX) + "ENDLIB;\n")
				.contains("00140305" + "4110000000000000" + "3e4189374bc6a7f0"));
		// c1 is the sign bit plus exponent 65, and 0x28/256 * 16 = 2.5; 16.0 needs exponent 0x42
		// with mantissa 1/16.
		assertTrue(translate(head("-2.5", "16.0") + cell("AB", BOX) + "ENDLIB;\n")
				.contains("00140305" + "c128000000000000" + "4210000000000000"));
		// Negative zero is written as eight zero bytes too, with no sign bit.
		assertTrue(translate(head("0.0", "-0.0") + cell("AB", BOX) + "ENDLIB;\n")
				.contains("00140305" + "0000000000000000" + "0000000000000000"));
	}
}
