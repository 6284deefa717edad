/*
 * Translates a text layout description read from standard input into a binary stream of 16-bit
 * big-endian words in the file DEFAULT.gds, writing each record while the recursive-descent parser
 * is still reading its tokens. main opens the output, builds the single static parser and calls
 * Input, which walks the library header, one or more structures and their elements down to the end
 * record. Every record method consumes its tokens through jj_consume_token and then emits a byte
 * count, a type word and its data through the shared static file stream. All parser state is
 * static, so only one parser instance may exist per run and any later input must go through
 * ReInit.
 */
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Vector;

public class ASCII_read implements ASCII_readConstants {

	/**
	 * Shared output stream for every write overload; it must be opened before Input runs, or the
	 * first write has no stream to use.
	 */
	public static FileOutputStream file = null;

	public static void main(String args[]) throws ParseException {

		msg("Translation started.");

		try {
			// Creates or truncates DEFAULT.gds in the working directory; the name is fixed and is
			// not taken from args.
			file = new FileOutputStream("DEFAULT.gds");
		} catch (FileNotFoundException e) {
			System.err.println("File not found!");
			System.exit(1);
		}
		// The constructor only fills the static token state; the instance is discarded, and
		// parsing then runs through static methods.
		new ASCII_read(System.in);

		// Output goes out record by record as tokens are matched, so a ParseException partway
		// through leaves the bytes written up to that point in the file.
		Input();

		try {
			file.close();
		} catch (IOException e) {
		}

		msg("Translation finished.");
	}

	private static void write(byte[] value) {
		// IOExceptions stop the translation here and in the other writers, so a failed write is not
		// reported as finished.
		try {
			file.write(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Writes the high byte first, so 0x001C becomes the bytes 00 1C; callers cast ints to short,
	 * so values outside the 16-bit range wrap (65536 becomes 00 00).
	 */
	private static void write(short value) {
		byte[] buf = new byte[2];

		buf[0] = (byte) ((value & 0xFF00) >>> 8);
		buf[1] = (byte) (value & 0x00FF);
		try {
			file.write(buf);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void write(byte value) {
		try {
			file.write(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void msg(Object message) {
		System.out.println(message);
	}

	/**
	 * Entry rule: one whole layout followed by end of input, so trailing tokens after the end
	 * record are a parse error.
	 */
	static final public void Input() throws ParseException {
		ASCII_Layout();
		jj_consume_token(EOF);
	}

	static final public void ASCII_Layout() throws ParseException {
		HEADER_RECORD();
		BGNLIB_RECORD();
		LIBNAME_RECORD();
		UNITS_RECORD();
		STRUCTURE_BLOCK_LIST();
		ENDLIB_RECORD();
	}

	/**
	 * Each record begins with its total byte count including the 4-byte count and type header, so
	 * 6 here covers the header plus one 2-byte integer.
	 */
	static final public void HEADER_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(HEADER);
		t = jj_consume_token(INTEGER);
		jj_consume_token(34);
		write((short) 0x0006);
		write((short) 0x0002);
		write((short) Integer.parseInt(t.toString()));
	}

	/**
	 * 28 bytes is the 4-byte header plus two date-and-time groups of six shorts (12 bytes) each.
	 */
	static final public void BGNLIB_RECORD() throws ParseException {
		jj_consume_token(BGNLIB);
		jj_consume_token(34);
		write((short) 0x001C);
		write((short) 0x0102);
		jj_consume_token(LASTMOD);
		DATE_AND_TIME();
		jj_consume_token(34);
		jj_consume_token(LASTACC);
		DATE_AND_TIME();
		jj_consume_token(34);
	}

	static final public void LIBNAME_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(LIBNAME);
		t = jj_consume_token(NAME);
		jj_consume_token(34);
		String s = t.toString();
		int length = s.length();
		// Name data is padded to an even byte count: a 3-character name gives 3 + 5 = 8 bytes
		// (header, three characters, one zero byte), while a 4-character name gives 8 with no pad.
		write((short) ((length % 2 == 0) ? (length + 4) : (length + 5)));
		write((short) 0x0206);
		for (int i = 0; i < length; i++)
			write((byte) (s.charAt(i)));
		if (length % 2 != 0)
			write((byte) 0);
	}

	static final public void UNITS_RECORD() throws ParseException {
		jj_consume_token(UNITS);
		jj_consume_token(34);
		// 20 bytes is the header plus two 8-byte reals produced by FLOAT_POINT.
		write((short) 0x0014);
		write((short) 0x0305);
		jj_consume_token(USERUNITS);
		FLOAT_POINT();
		jj_consume_token(34);
		jj_consume_token(PHYSUNITS);
		FLOAT_POINT();
		jj_consume_token(34);
	}

	/**
	 * Encodes the token as an 8-byte base-16 real: one sign bit, a 7-bit exponent biased by 64,
	 * and a 56-bit mantissa in [1/16, 1); for 1.0 the loop stops at exp 1 with n 0.0625, giving 41
	 * 10 00 00 00 00 00 00.
	 */
	static final public void FLOAT_POINT() throws ParseException {
		Token t = null;
		t = jj_consume_token(FLOAT_POINT);
		double number = Double.parseDouble(t.toString());
		byte sign = (byte) ((number < 0) ? 1 : 0);
		number = Math.abs(number);
		double n = number;
		int exp = 0;
		// Dividing by 16 until n drops below 1 counts the hex digits before the point, leaving n
		// in [1/16, 1).
		if (n >= 1) {
			exp = 1;
			while ((n /= 16.0) >= 1)
				exp++;
		} else if (n > 0) {
			// For 0.001 the loop multiplies to 0.016, 0.256, then 4.096 with exp at -2; dividing
			// once by 16 leaves n at 0.256 and the exponent byte at 62.
			exp = 0;
			while ((n *= 16.0) < 1)
				exp--;
			n /= 16.0;
		} else
			// Zero takes exponent byte 0 and mantissa 0, eight zero bytes in all.
			exp = -64;

		// The & 0x7F keeps the biased exponent within seven bits so it cannot spill into the sign
		// bit.
		write((byte) ((sign << 7) | ((exp + 64) & 0x7F)));

		byte octet = 0;
		// Takes mantissa bits one at a time by doubling the fraction, flushing a byte after every
		// eighth bit, for seven bytes in all.
		for (int i = 1; i <= 56; i++) {
			n *= 2;
			if (n >= 1) {
				n -= 1;
				octet = (byte) ((octet << 1) | 1);
			} else {
				octet <<= 1;
			}
			if (i % 8 == 0) {
				write(octet);
				octet = 0;
			}
		}
	}

	/**
	 * Parses one or more structures, continuing only while the next token is BGNSTR; jj_ntk at -1
	 * means that token has not been fetched yet.
	 */
	static final public void STRUCTURE_BLOCK_LIST() throws ParseException {
		while (true) {
			STRUCTURE_BLOCK();
			if (jj_ntk == -1)
				jj_ntk();
			switch (jj_ntk) {
			case BGNSTR:
				;
				break;
			default:
				// Records the token count at which this choice stopped so generateParseException
				// can list BGNSTR as an expected token.
				jj_la1[0] = jj_gen;
				return;
			}

		}
	}

	static final public void STRUCTURE_BLOCK() throws ParseException {
		BGNSTR_RECORD();
		STRNAME_RECORD();
		ELEMENT_LIST();
		ENDSTR_RECORD();
	}

	/**
	 * Requires at least one element per structure and keeps looping while the lookahead is any of
	 * the five element keywords.
	 */
	static final public void ELEMENT_LIST() throws ParseException {
		while (true) {
			ELEMENT();
			if (jj_ntk == -1)
				jj_ntk();
			switch (jj_ntk) {
			case BOUNDARY:
			case TEXT:
			case SREF:
			case PATH:
			case BOX:
				;
				break;
			default:
				jj_la1[1] = jj_gen;
				return;
			}
		}
	}

	/**
	 * Picks the element rule from the single lookahead token; each element ends with its own ENDEL
	 * record.
	 */
	static final public void ELEMENT() throws ParseException {
		if (jj_ntk == -1)
			jj_ntk();
		switch (jj_ntk) {
		case TEXT:
			TEXT_ELEMENT();
			break;
		case SREF:
			SREF_ELEMENT();
			break;
		case PATH:
			PATH_ELEMENT();
			break;
		case BOUNDARY:
			BOUNDARY_ELEMENT();
			break;
		case BOX:
			BOX_ELEMENT();
			break;
		default:
			// Consuming kind -1 cannot match, so it raises the error with this choice's expected
			// set marked by jj_la1[2].
			jj_la1[2] = jj_gen;
			jj_consume_token(-1);
			throw new ParseException();
		}
	}

	static final public void BGNSTR_RECORD() throws ParseException {
		jj_consume_token(BGNSTR);
		jj_consume_token(34);
		// Same 28-byte layout as BGNLIB: header plus two 12-byte date-and-time groups.
		write((short) 0x001C);
		write((short) 0x0502);
		jj_consume_token(CREATION);
		DATE_AND_TIME();
		jj_consume_token(34);
		jj_consume_token(LASTMOD);
		DATE_AND_TIME();
		jj_consume_token(34);
	}

	static final public void STRNAME_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(STRNAME);
		t = jj_consume_token(NAME);
		jj_consume_token(34);
		String s = t.toString();
		int length = s.length();
		// Uses the same even-length padding as LIBNAME_RECORD and also logs the name of each
		// structure as it starts.
		write((short) ((length % 2 == 0) ? (length + 4) : (length + 5)));
		write((short) 0x0606);
		msg("Processing cell \"" + s + "\"...");
		for (int i = 0; i < length; i++)
			write((byte) (s.charAt(i)));
		if (length % 2 != 0)
			write((byte) 0);
	}

	static final public void BOUNDARY_ELEMENT() throws ParseException {
		BOUNDARY_RECORD();
		LAYER_RECORD();
		DATATYPE_RECORD();
		XY_RECORD();
		ENDEL_RECORD();
	}

	/**
	 * The record order here is fixed; an input missing any of these records, MAG included, fails
	 * to parse.
	 */
	static final public void TEXT_ELEMENT() throws ParseException {
		TEXT_RECORD();
		LAYER_RECORD();
		TEXTTYPE_RECORD();
		PRESENTATION_RECORD();
		PATHTYPE_RECORD();
		STRANS_RECORD();
		MAG_RECORD();
		XY_RECORD();
		STRING_RECORD();
		ENDEL_RECORD();
	}

	static final public void PATH_ELEMENT() throws ParseException {
		PATH_RECORD();
		LAYER_RECORD();
		DATATYPE_RECORD();
		WIDTH_RECORD();
		XY_RECORD();
		ENDEL_RECORD();
	}

	static final public void BOX_ELEMENT() throws ParseException {
		BOX_RECORD();
		LAYER_RECORD();
		BOXTYPE_RECORD();
		XY_RECORD();
		ENDEL_RECORD();
	}

	static final public void SREF_ELEMENT() throws ParseException {
		SREF_RECORD();
		SNAME_RECORD();
		XY_RECORD();
		ENDEL_RECORD();
	}

	/**
	 * A 4-byte record with no data, so the count word is just the header size.
	 */
	static final public void ENDEL_RECORD() throws ParseException {
		jj_consume_token(ENDEL);
		jj_consume_token(34);
		write((short) 0x0004);
		write((short) 0x1100);
	}

	static final public void TEXT_RECORD() throws ParseException {
		jj_consume_token(TEXT);
		jj_consume_token(34);
		write((short) 0x0004);
		write((short) 0x0C00);
	}

	static final public void SREF_RECORD() throws ParseException {
		jj_consume_token(SREF);
		jj_consume_token(34);
		write((short) 0x0004);
		write((short) 0x0A00);
	}

	/**
	 * 12 bytes is the header plus one 8-byte real.
	 */
	static final public void MAG_RECORD() throws ParseException {
		jj_consume_token(MAG);
		write((short) 0x000C);
		write((short) 0x1B05); // note: only real datatype is assumed
		FLOAT_POINT();
		jj_consume_token(34);
	}

	static final public void PATH_RECORD() throws ParseException {
		jj_consume_token(PATH);
		jj_consume_token(34);
		write((short) 0x0004);
		write((short) 0x0900);
	}

	static final public void SNAME_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(SNAME);
		t = jj_consume_token(NAME);
		jj_consume_token(34);
		String s = t.toString();
		int length = s.length();
		write((short) ((length % 2 == 0) ? (length + 4) : (length + 5)));
		write((short) 0x1206);
		for (int i = 0; i < length; i++)
			write((byte) (s.charAt(i)));
		if (length % 2 != 0)
			write((byte) 0);
	}

	static final public void STRING_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(STRING);
		t = jj_consume_token(NAME);
		jj_consume_token(34);
		String s = t.toString();
		int length = s.length();
		write((short) ((length % 2 == 0) ? (length + 4) : (length + 5)));
		write((short) 0x1906);
		for (int i = 0; i < length; i++)
			write((byte) (s.charAt(i)));
		if (length % 2 != 0)
			write((byte) 0);
	}

	/**
	 * The integer is split into its high and low 16-bit halves and written high first, giving a
	 * 4-byte big-endian value; -1 comes out as FF FF FF FF.
	 */
	static final public void WIDTH_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(WIDTH);
		t = jj_consume_token(INTEGER);
		jj_consume_token(34);
		int i = Integer.parseInt(t.toString());
		short[] number = new short[2];
		number[0] = (short) ((i & 0xFFFF0000) >>> 16);
		number[1] = (short) (i & 0x0000FFFF);
		write((short) 0x0008);
		write((short) 0x0F03);
		write(number[0]);
		write(number[1]);
	}

	/**
	 * Reads single digits at indexes 0, 2 and 4 of the token and packs them into bits 4-5, 2-3 and
	 * 0-1 of one word.
	 */
	static final public void PRESENTATION_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(PRESENTATION);
		t = jj_consume_token(BIT_ARRAY);
		jj_consume_token(34);
		write((short) 0x0006);
		write((short) 0x1701);
		String s = t.toString();
		char ch1 = s.charAt(0);
		char ch2 = s.charAt(2);
		char ch3 = s.charAt(4);
		short font = (short) Character.digit(ch1, 10);
		short vjust = (short) Character.digit(ch2, 10);
		short hjust = (short) Character.digit(ch3, 10);
		int result = 0000000;
		// Digits 1, 2 and 0 give 0x10 | 0x08 | 0x00 = 0x18; a non-digit yields -1 from
		// Character.digit, and the mask turns that field into all ones.
		result = (short) (((font << 4) & 0x0030) | ((vjust << 2) & 0x000C) | (hjust & 0x0003));
		write((short) result);
	}

	/**
	 * Packs the digits at indexes 0, 2 and 4 into bit 15, bit 2 and bit 1 of one word.
	 */
	static final public void STRANS_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(STRANS);
		t = jj_consume_token(BIT_ARRAY);
		jj_consume_token(34);
		write((short) 0x0006);
		write((short) 0x1A01);
		String s = t.toString();
		char ch1 = s.charAt(0);
		char ch2 = s.charAt(2);
		char ch3 = s.charAt(4);
		short refl = (short) Character.digit(ch1, 10);
		short mag = (short) Character.digit(ch2, 10);
		short angle = (short) Character.digit(ch3, 10);
		int result = 00000;
		// Digits 1, 0 and 1 give 0x8000 | 0x0002 = 0x8002; the short cast makes it negative, but
		// write(short) still emits the bytes 80 02.
		result = (short) (((refl << 15) & 0x8000) | ((mag << 2) & 0x0004) | ((angle << 1) & 0x0002));
		write((short) result);
	}

	/**
	 * LAYER and the four *TYPE records below share one shape: a 6-byte record holding one 16-bit
	 * integer that differs only in its type word.
	 */
	static final public void LAYER_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(LAYER);
		t = jj_consume_token(INTEGER);
		jj_consume_token(34);
		write((short) 0x0006);
		write((short) 0x0D02);
		write((short) Integer.parseInt(t.toString()));
	}

	static final public void DATATYPE_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(DATATYPE);
		t = jj_consume_token(INTEGER);
		jj_consume_token(34);
		write((short) 0x0006);
		write((short) 0x0E02);
		write((short) Integer.parseInt(t.toString()));
	}

	static final public void TEXTTYPE_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(TEXTTYPE);
		t = jj_consume_token(INTEGER);
		jj_consume_token(34);
		write((short) 0x0006);
		write((short) 0x1602);
		write((short) Integer.parseInt(t.toString()));
	}

	static final public void BOXTYPE_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(BOXTYPE);
		t = jj_consume_token(INTEGER);
		jj_consume_token(34);
		write((short) 0x0006);
		write((short) 0x2E02);
		write((short) Integer.parseInt(t.toString()));
	}

	static final public void PATHTYPE_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(PATHTYPE);
		t = jj_consume_token(INTEGER);
		jj_consume_token(34);
		write((short) 0x0006);
		write((short) 0x2102);
		write((short) Integer.parseInt(t.toString()));
	}

	/**
	 * The byte count comes from the integer before the points, each point taking 8 bytes: 4 points
	 * give 4 * 8 + 4 = 36.
	 */
	static final public void XY_RECORD() throws ParseException {
		Token t = null;
		jj_consume_token(XY);
		t = jj_consume_token(INTEGER);
		jj_consume_token(34);
		// Multiplying first means a count above 8191 no longer fits the 16-bit word and wraps.
		write((short) (Integer.parseInt(t.toString()) * 8 + 4));
		write((short) 0x1003);
		XY_LIST();
	}

	/**
	 * Reads one or more X/Y pairs, continuing while the next token is X_COLON.
	 */
	static final public void XY_LIST() throws ParseException {
		while (true) {
			X_AND_Y_COORD();
			if (jj_ntk == -1)
				jj_ntk();
			switch (jj_ntk) {
			case X_COLON:
				;
				break;
			default:
				jj_la1[3] = jj_gen;
				return;
			}
		}
	}

	static final public void X_AND_Y_COORD() throws ParseException {
		X_COORD();
		Y_COORD();
	}

	/**
	 * Writes the coordinate as a 4-byte big-endian integer, like WIDTH_RECORD; Y_COORD follows the
	 * same steps.
	 */
	static final public void X_COORD() throws ParseException {
		Token t = null;
		jj_consume_token(X_COLON);
		t = jj_consume_token(INTEGER);
		jj_consume_token(34);
		int i = Integer.parseInt(t.toString());
		short[] number = new short[2];
		number[0] = (short) ((i & 0xFFFF0000) >>> 16);
		number[1] = (short) (i & 0x0000FFFF);
		write(number[0]);
		write(number[1]);
	}

	static final public void Y_COORD() throws ParseException {
		Token t = null;
		jj_consume_token(Y_COLON);
		t = jj_consume_token(INTEGER);
		jj_consume_token(34);
		int i = Integer.parseInt(t.toString());
		short[] number = new short[2];
		number[0] = (short) ((i & 0xFFFF0000) >>> 16);
		number[1] = (short) (i & 0x0000FFFF);
		write(number[0]);
		write(number[1]);
	}

	static final public void BOUNDARY_RECORD() throws ParseException {
		jj_consume_token(BOUNDARY);
		jj_consume_token(34);
		write((short) 0x0004);
		write((short) 0x0800);
	}

	static final public void BOX_RECORD() throws ParseException {
		jj_consume_token(BOX);
		jj_consume_token(34);
		write((short) 0x0004);
		write((short) 0x2D00);
	}

	static final public void ENDSTR_RECORD() throws ParseException {
		jj_consume_token(ENDSTR);
		jj_consume_token(34);
		write((short) 0x0004);
		write((short) 0x0700);
	}

	/* Writes 6 shorts */
	static final public void DATE_AND_TIME() throws ParseException {
		// Six shorts come out in order: three from DATE, then three from TIME.
		jj_consume_token(LBRACE);
		DATE();
		TIME();
		jj_consume_token(RBRACE);
	}

	static final public void DATE() throws ParseException {
		Token t = null;
		t = jj_consume_token(DATE);
		String s = t.toString();
		// Splits the token at its first and last hyphen into three numbers; the token needs at
		// least two hyphens, or substring gets an invalid range.
		String s1 = s.substring(0, s.indexOf("-"));
		String s2 = s.substring(s.indexOf("-") + 1, s.lastIndexOf("-"));
		String s3 = s.substring(s.lastIndexOf("-") + 1, s.length());

		write((short) Integer.parseInt(s1));
		write((short) Integer.parseInt(s2));
		write((short) Integer.parseInt(s3));
	}

	/**
	 * Three integers separated by colons, each written as one short.
	 */
	static final public void TIME() throws ParseException {
		Token t1 = null, t2 = null, t3 = null;
		t1 = jj_consume_token(INTEGER);
		jj_consume_token(COLON);
		t2 = jj_consume_token(INTEGER);
		jj_consume_token(COLON);
		t3 = jj_consume_token(INTEGER);

		write((short) Integer.parseInt(t1.toString()));
		write((short) Integer.parseInt(t2.toString()));
		write((short) Integer.parseInt(t3.toString()));
	}

	static final public void ENDLIB_RECORD() throws ParseException {
		jj_consume_token(ENDLIB);
		jj_consume_token(34);
		write((short) 0x0004);
		write((short) 0x0400);
	}

	/**
	 * Set by the first constructor so that a second construction fails instead of replacing the
	 * shared static state.
	 */
	static private boolean jj_initialized_once = false;
	static public ASCII_readTokenManager token_source;
	static SimpleCharStream jj_input_stream;
	static public Token token, jj_nt;
	/**
	 * Kind of the next token once peeked, or -1 when it must be fetched again; every consume
	 * resets it.
	 */
	static private int jj_ntk;
	/**
	 * Counts consumed tokens, so jj_la1 entries equal to it mark choices that failed at the
	 * current position.
	 */
	static private int jj_gen;
	/**
	 * One slot per choice point: STRUCTURE_BLOCK_LIST, ELEMENT_LIST, ELEMENT and XY_LIST.
	 */
	static final private int[] jj_la1 = new int[4];
	/**
	 * Bitmasks of expected token kinds per choice point: jj_la1_0 covers kinds 0-31, jj_la1_1
	 * covers kinds 32-63.
	 */
	static private int[] jj_la1_0;
	static private int[] jj_la1_1;
	static {
		jj_la1_0();
		jj_la1_1();
	}

	private static void jj_la1_0() {
		jj_la1_0 = new int[] { 0x400, 0xaa2000, 0xaa2000, 0x0, };
	}

	private static void jj_la1_1() {
		jj_la1_1 = new int[] { 0x0, 0x0, 0x0, 0x1, };
	}

	public ASCII_read(java.io.InputStream stream) {
		if (jj_initialized_once) {
			System.out.println(
					"ERROR: Second call to constructor of static parser.  You must");
			System.out.println(
					"       either use ReInit() or set the JavaCC option STATIC to false");
			System.out.println("       during parser generation.");
			throw new Error();
		}
		jj_initialized_once = true;
		jj_input_stream = new SimpleCharStream(stream, 1, 1);
		token_source = new ASCII_readTokenManager(jj_input_stream);
		token = new Token();
		jj_ntk = -1;
		jj_gen = 0;
		for (int i = 0; i < 4; i++)
			jj_la1[i] = -1;
	}

	/**
	 * Resets the same static state as the constructor while keeping the existing stream and token
	 * manager objects.
	 */
	static public void ReInit(java.io.InputStream stream) {
		jj_input_stream.ReInit(stream, 1, 1);
		token_source.ReInit(jj_input_stream);
		token = new Token();
		jj_ntk = -1;
		jj_gen = 0;
		for (int i = 0; i < 4; i++)
			jj_la1[i] = -1;
	}

	public ASCII_read(java.io.Reader stream) {
		if (jj_initialized_once) {
			System.out.println(
					"ERROR: Second call to constructor of static parser.  You must");
			System.out.println(
					"       either use ReInit() or set the JavaCC option STATIC to false");
			System.out.println("       during parser generation.");
			throw new Error();
		}
		jj_initialized_once = true;
		jj_input_stream = new SimpleCharStream(stream, 1, 1);
		token_source = new ASCII_readTokenManager(jj_input_stream);
		token = new Token();
		jj_ntk = -1;
		jj_gen = 0;
		for (int i = 0; i < 4; i++)
			jj_la1[i] = -1;
	}

	static public void ReInit(java.io.Reader stream) {
		jj_input_stream.ReInit(stream, 1, 1);
		token_source.ReInit(jj_input_stream);
		token = new Token();
		jj_ntk = -1;
		jj_gen = 0;
		for (int i = 0; i < 4; i++)
			jj_la1[i] = -1;
	}

	public ASCII_read(ASCII_readTokenManager tm) {
		if (jj_initialized_once) {
			System.out.println(
					"ERROR: Second call to constructor of static parser.  You must");
			System.out.println(
					"       either use ReInit() or set the JavaCC option STATIC to false");
			System.out.println("       during parser generation.");
			throw new Error();
		}
		jj_initialized_once = true;
		token_source = tm;
		token = new Token();
		jj_ntk = -1;
		jj_gen = 0;
		for (int i = 0; i < 4; i++)
			jj_la1[i] = -1;
	}

	public void ReInit(ASCII_readTokenManager tm) {
		token_source = tm;
		token = new Token();
		jj_ntk = -1;
		jj_gen = 0;
		for (int i = 0; i < 4; i++)
			jj_la1[i] = -1;
	}

	/**
	 * Advances to the already peeked token if there is one, otherwise asks the token manager; on a
	 * kind mismatch it restores the previous token and throws with the wanted kind recorded.
	 */
	static final private Token jj_consume_token(int kind)
			throws ParseException {
		Token oldToken;
		if ((oldToken = token).next != null)
			token = token.next;
		else
			token = token.next = token_source.getNextToken();
		jj_ntk = -1;
		if (token.kind == kind) {
			jj_gen++;
			return token;
		}
		token = oldToken;
		jj_kind = kind;
		throw generateParseException();
	}

	/**
	 * Advances one token without checking its kind, still bumping jj_gen like a successful
	 * consume.
	 */
	static final public Token getNextToken() {
		if (token.next != null)
			token = token.next;
		else
			token = token.next = token_source.getNextToken();
		jj_ntk = -1;
		jj_gen++;
		return token;
	}

	/**
	 * Looks index tokens ahead without moving the current token, fetching and linking any tokens
	 * not yet read; index 0 returns the current token.
	 */
	static final public Token getToken(int index) {
		Token t = token;
		for (int i = 0; i < index; i++) {
			if (t.next != null)
				t = t.next;
			else
				t = t.next = token_source.getNextToken();
		}
		return t;
	}

	/**
	 * Peeks the next token's kind, linking a freshly fetched token into the chain so the next
	 * consume reuses it rather than reading again.
	 */
	static final private int jj_ntk() {
		if ((jj_nt = token.next) == null)
			return (jj_ntk = (token.next = token_source.getNextToken()).kind);
		else
			return (jj_ntk = jj_nt.kind);
	}

	static private Vector jj_expentries = new Vector();
	static private int[] jj_expentry;
	static private int jj_kind = -1;

	/**
	 * Builds the expected-token list from the kind that just failed to match plus every choice
	 * point whose jj_la1 entry equals jj_gen, one single-token sequence per kind.
	 */
	static public ParseException generateParseException() {
		jj_expentries.removeAllElements();
		boolean[] la1tokens = new boolean[48];
		for (int i = 0; i < 48; i++) {
			la1tokens[i] = false;
		}
		if (jj_kind >= 0) {
			la1tokens[jj_kind] = true;
			jj_kind = -1;
		}
		for (int i = 0; i < 4; i++) {
			// Only choices that failed at the current token count; older entries hold smaller
			// jj_gen values and are skipped.
			if (jj_la1[i] == jj_gen) {
				for (int j = 0; j < 32; j++) {
					if ((jj_la1_0[i] & (1 << j)) != 0) {
						la1tokens[j] = true;
					}
					if ((jj_la1_1[i] & (1 << j)) != 0) {
						la1tokens[32 + j] = true;
					}
				}
			}
		}
		for (int i = 0; i < 48; i++) {
			if (la1tokens[i]) {
				jj_expentry = new int[1];
				jj_expentry[0] = i;
				jj_expentries.addElement(jj_expentry);
			}
		}
		int[][] exptokseq = new int[jj_expentries.size()][];
		for (int i = 0; i < jj_expentries.size(); i++) {
			exptokseq[i] = (int[]) jj_expentries.elementAt(i);
		}
		return new ParseException(token, exptokseq, tokenImage);
	}

	static public void enable_tracing() {
	}

	static public void disable_tracing() {
	}

}
