// Stand-in for Play Services' Task implementation (play-services-tasks, not served), minified.
package n2;

public class t_2 extends h_2 {
}
