/*
 * Field annotation, kept at runtime, that Saripaar checks through PasswordMinRule. The min value
 * sets the shortest accepted length and defaults to 6.
 */
package callerex.sparta.tool.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@ValidateUsing(PasswordMinRule.class)
public @interface MinValue {
    int sequence() default -1;

    String message() default "Invalid password";

    int messageResId() default -1;

    /**
     * The limit is inclusive: with 6, five characters fail and six pass.
     */
    int min() default 6;
}
