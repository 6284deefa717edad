/** Token literal values and constants. */
public interface ASCII_readConstants {

  /** End of File. */
  int EOF = 0;
  /** RegularExpression Id. */
  int HEADER = 6;
  /** RegularExpression Id. */
  int BGNLIB = 7;
  /** RegularExpression Id. */
  int LIBNAME = 8;
  /** RegularExpression Id. */
  int UNITS = 9;
  /** RegularExpression Id. */
  int BGNSTR = 10;
  /** RegularExpression Id. */
  int ENDSTR = 11;
  /** RegularExpression Id. */
  int STRNAME = 12;
  /** RegularExpression Id. */
  int BOUNDARY = 13;
  /** RegularExpression Id. */
  int ENDEL = 14;
  /** RegularExpression Id. */
  int LAYER = 15;
  /** RegularExpression Id. */
  int DATATYPE = 16;
  /** RegularExpression Id. */
  int BOX = 17;
  /** RegularExpression Id. */
  int BOXTYPE = 18;
  /** RegularExpression Id. */
  int SREF = 19;
  /** RegularExpression Id. */
  int SNAME = 20;
  /** RegularExpression Id. */
  int PATH = 21;
  /** RegularExpression Id. */
  int WIDTH = 22;
  /** RegularExpression Id. */
  int TEXT = 23;
  /** RegularExpression Id. */
  int TEXTTYPE = 24;
  /** RegularExpression Id. */
  int PATHTYPE = 25;
  /** RegularExpression Id. */
  int PRESENTATION = 26;
  /** RegularExpression Id. */
  int STRANS = 27;
  /** RegularExpression Id. */
  int STRING = 28;
  /** RegularExpression Id. */
  int ENDLIB = 29;
  /** RegularExpression Id. */
  int MAG = 30;
  /** RegularExpression Id. */
  int XY = 31;
  /** RegularExpression Id. */
  int X_COLON = 32;
  /** RegularExpression Id. */
  int Y_COLON = 33;
  /** RegularExpression Id. */
  int END = 34;
  /** RegularExpression Id. */
  int DATE = 35;
  /** RegularExpression Id. */
  int INTEGER = 36;
  /** RegularExpression Id. */
  int LASTMOD = 37;
  /** RegularExpression Id. */
  int LASTACC = 38;
  /** RegularExpression Id. */
  int USERUNITS = 39;
  /** RegularExpression Id. */
  int PHYSUNITS = 40;
  /** RegularExpression Id. */
  int CREATION = 41;
  /** RegularExpression Id. */
  int LBRACE = 42;
  /** RegularExpression Id. */
  int RBRACE = 43;
  /** RegularExpression Id. */
  int COLON = 44;
  /** RegularExpression Id. */
  int NAME = 45;
  /** RegularExpression Id. */
  int FLOAT_POINT = 46;
  /** RegularExpression Id. */
  int BIT_ARRAY = 47;

  /** Lexical state. */
  int DEFAULT = 0;

  /** Literal token values. */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "<token of kind 5>",
    "\"HEADER\"",
    "\"BGNLIB\"",
    "\"LIBNAME\"",
    "\"UNITS\"",
    "\"BGNSTR\"",
    "\"ENDSTR\"",
    "\"STRNAME\"",
    "\"BOUNDARY\"",
    "\"ENDEL\"",
    "\"LAYER\"",
    "\"DATATYPE\"",
    "\"BOX\"",
    "\"BOXTYPE\"",
    "\"SREF\"",
    "\"SNAME\"",
    "\"PATH\"",
    "\"WIDTH\"",
    "\"TEXT\"",
    "\"TEXTTYPE\"",
    "\"PATHTYPE\"",
    "\"PRESENTATION\"",
    "\"STRANS\"",
    "\"STRING\"",
    "\"ENDLIB\"",
    "\"MAG\"",
    "\"XY\"",
    "\"X:\"",
    "\"Y:\"",
    "\";\"",
    "<DATE>",
    "<INTEGER>",
    "\"LASTMOD\"",
    "\"LASTACC\"",
    "\"USERUNITS\"",
    "\"PHYSUNITS\"",
    "\"CREATION\"",
    "\"{\"",
    "\"}\"",
    "\":\"",
    "<NAME>",
    "<FLOAT_POINT>",
    "<BIT_ARRAY>",
  };

}
