// Stand-in for OkHttp 4's TaskRunner (not served; OkHttp 3.14 has none), minified: h = INSTANCE.
package k7;

public class d_2 {
    public static d_2 h;
}
