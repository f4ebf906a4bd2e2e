// Stand-in for SmartRefreshLayout's obfuscated refresh-header type.
package j3;

public interface g_2 {
}
