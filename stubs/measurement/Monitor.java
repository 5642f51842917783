// Stand-in for Google Analytics measurement's Monitor logger (play-services-measurement, not
// served).
package measurement;

public class Monitor {
    public Logger warningLogger;
    public Logger errorLogger;

    public static class Logger {
        public void logMessage(String message) {
        }

        public void logWithArg(String message, Object arg) {
        }

        public void logWithArgs(String message, Object arg1, Object arg2) {
        }
    }
}
