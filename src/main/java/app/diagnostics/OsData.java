/*
 * Immutable record of the OS release, code name and rooted flag, with equality and hashing over
 * all three.
 */
package app.diagnostics;

public final class OsData extends OsDataBase {
  private final String osRelease;
  private final String osCodeName;
  private final boolean rooted;

  public OsData(String osRelease, String osCodeName, boolean rooted) {
    // A null release or code name is rejected at construction, so equals and hashCode can
    // dereference both fields without checks.
    if (osRelease == null) {
      throw new NullPointerException("Null osRelease");
    }
    this.osRelease = osRelease;
    if (osCodeName == null) {
      throw new NullPointerException("Null osCodeName");
    }
    this.osCodeName = osCodeName;
    this.rooted = rooted;
  }

  @Override
  public boolean isRooted() {
    return rooted;
  }

  @Override
  public String getOsCodeName() {
    return osCodeName;
  }

  @Override
  public String getOsRelease() {
    return osRelease;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality works against any OsDataBase through its getters, not only against this class.
    if (o instanceof OsDataBase) {
      OsDataBase that = (OsDataBase) o;
      return this.osRelease.equals(that.getOsRelease())
          && this.osCodeName.equals(that.getOsCodeName())
          && this.rooted == that.isRooted();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold as the other diagnostic values, in the order
    // release, code name, rooted.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= osRelease.hashCode();
    h$ *= 1000003;
    h$ ^= osCodeName.hashCode();
    h$ *= 1000003;
    h$ ^= rooted ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "OsData{"
        + "osRelease=" + osRelease + ", "
        + "osCodeName=" + osCodeName + ", "
        + "isRooted=" + rooted
        + "}";
  }
}
