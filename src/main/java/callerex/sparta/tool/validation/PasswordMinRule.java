/*
 * Saripaar rule that passes a String when its length is at least the min of the MinValue
 * annotation on the field.
 */
package callerex.sparta.tool.validation;

import com.mobsandgeeks.saripaar.AnnotationRule;

public class PasswordMinRule extends AnnotationRule<MinValue, String> {

    protected PasswordMinRule(MinValue ruleAnnotation) {
        super(ruleAnnotation);
    }

    @Override
    public boolean isValid(String password) {
        return password.length() >= mRuleAnnotation.min();
    }
}
