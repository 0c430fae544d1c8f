/*
 * Empty class with no members; nothing in it runs.
 */
package com.elrenor.winback.utils.lang;

public class Placeholder {
}
