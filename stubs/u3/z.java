// Stand-in for Crashlytics' DataCollectionArbiter (firebase-crashlytics, not served), minified:
// c = lock, d and g = the two collection task sources.
package u3;

public class z {
    public Object c;
    public n2.i_2 d;
    public n2.i_2 g;

    public z(j3.c_2 app) {
    }
}
