/*
 * Fixes integer ids for the bindable names _all, icon and my_text; DataBinderMapperImpl maps the
 * same ids back to these names.
 */
package com.pelsaro;

public class BR {
  public static final int _all = 0;

  public static final int icon = 1;

  public static final int my_text = 2;
}
