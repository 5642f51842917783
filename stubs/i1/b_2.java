// Stand-in for a shrinker-merged Firebase lambda class (firebase-common / firebase-crashlytics, not
// served): a component factory and a deferred handler chosen by kind.
package i1;

public class b_2 implements p3.d_2, m4.a_2.a_3 {
    public b_2(Object target, int kind) {
    }

    @Override
    public Object b(p3.b_2 container) {
        return null;
    }

    @Override
    public void e(m4.b_2 provider) {
    }
}
