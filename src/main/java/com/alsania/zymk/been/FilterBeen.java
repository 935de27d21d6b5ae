/*
 * Holds only a body of named condition sets, each listing conditions that pair an int conditionId
 * with a name; unlike the other replies it has no errorCode or msg.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * Reply of the course filters: condition sets with their conditions.
 */
public class FilterBeen {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String name;
        private List<ConditionsBean> conditions;

        public String getName() {
            return name;
        }

        public List<ConditionsBean> getConditions() {
            return conditions;
        }

        /**
         * A separate type from FindCourseBeen's conditions, which add a cover.
         */
        public static class ConditionsBean {

            private int conditionId;
            private String name;

            public int getConditionId() {
                return conditionId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
