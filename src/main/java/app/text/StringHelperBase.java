/*
 * Empty subclass at the end of the StringHelperExt, StringHelper chain.
 */
package app.text;

public class StringHelperBase extends StringHelperExt
{
}
