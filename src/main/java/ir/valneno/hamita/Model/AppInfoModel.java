package ir.valneno.hamita.Model;

/**
 * The "info" object of AppInfoResponse. getAppInfo parses us.php into AboutResponse instead, so
 * nothing reads a field of it.
 */
public class AppInfoModel {
}
