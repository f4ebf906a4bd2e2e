// Stand-in for the obfuscated marker annotation q3.d_2 of a library that cannot be had; it carries nothing.
package q3;

public @interface d_2 {
}
