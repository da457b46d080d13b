package org.fenvavia.ngn;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int icon = 2131231057;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886220;
        public static final int fenvavia_revision = 2131886318;
        private string() {
        }
    }
}
