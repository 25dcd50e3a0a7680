/*
 * An empty class with no fields or methods; it stores nothing.
 */
package com.raldator.jigsawpuzzleassistant.bean;

public class CutPicBean {
}
