package com.ralvivik.sectionpin;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int section_pin=2130969454;

    private attr() {
    }
  }

  public static final class string {
    private string() {
    }

    public static int app_name=2131886120;
  }

  public static final class styleable {
    public static int[] SectionPinListView={2130969454};

    public static int SectionPinListView_section_pin=0;

    private styleable() {
    }
  }
}
