// Stand-in for Fragmentation's global settings builder (plain: no fragment here uses Fragmentation,
// so the settings have no effect).
package me.yokeyword.fragmentation;

public class Fragmentation {
    public interface ExceptionHandler {
        void onException(Exception e);
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            return this;
        }

        public Fragmentation install() {
            return new Fragmentation();
        }
    }
}
