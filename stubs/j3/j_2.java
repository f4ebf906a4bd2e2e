// Stand-in for SmartRefreshLayout's obfuscated refresh-layout type: only the setters HyApplication's static block calls.
package j3;

public interface j_2 {
    j_2 y(int... colorIds);

    j_2 H(float dp);

    j_2 Z(float rate);

    j_2 h0(float rate);

    j_2 w(float rate);
}
