/*
 * Numbers each kind of template tree node; jjtNodeName maps each number to its name by array
 * index, so constants and names must stay in the same order.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

public interface QueryTemplateTreeConstants
{
   int JJTPARSE = 0;
   int JJTVOID = 1;
   int JJTASSIGNMENT = 2;
   int JJTQUOTEDSTRING = 3;
   int JJTCONCEPTUALLABEL = 4;
   int JJTSINGLEID = 5;
   int JJTDOUBLEID = 6;
   int JJTID = 7;

   String[] jjtNodeName = {
      "parse",
      "void",
      "assignment",
      "quotedString",
      "conceptualLabel",
      "singleId",
      "doubleId",
      "id",
   };
}
