/*
 * Single-method interface mapping one float to another.
 */
package unnamed;

public interface FloatMapper {
    float transform(float f);
}
