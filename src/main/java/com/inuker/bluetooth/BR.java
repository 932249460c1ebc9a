/*
 * Holds fixed int identifiers, one per property name, numbered 0 to 13 in the order listed. _all
 * is 0, and both isAdd and isAddDevice and userInfo and usreInfo get separate values.
 */
package com.inuker.bluetooth;

public class BR {
  public static final int _all = 0;
  public static final int data = 1;
  public static final int device = 2;
  public static final int infoString = 3;
  public static final int isAdd = 4;
  public static final int isAddDevice = 5;
  public static final int maxWidth = 6;
  public static final int noData = 7;
  public static final int recordBean = 8;
  public static final int reportBean = 9;
  public static final int resourceInfo = 10;
  public static final int userInfo = 11;
  public static final int usreInfo = 12;
  public static final int viewData = 13;
}
