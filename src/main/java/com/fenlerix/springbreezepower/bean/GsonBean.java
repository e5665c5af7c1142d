/*
 * Models a JSON document whose top level holds a list under the key Hot. Each entry describes one
 * fault display code with its causes and corrective action text in several languages. Field names
 * keep the capitalised JSON keys, so a mapper that binds by field name fills them directly, and
 * the getters and setters only read and write those fields.
 */
package com.fenlerix.springbreezepower.bean;

import java.io.Serializable;
import java.util.List;

public class GsonBean implements Serializable {

    /**
     * Null when the key is absent from the parsed input, and an empty list when the key is present
     * with an empty array.
     */
    private List<HotBean> Hot;

    public List<HotBean> getHot() {
        return Hot;
    }

    public void setHot(List<HotBean> Hot) {
        this.Hot = Hot;
    }

    /**
     * Static nested so a mapper can create entries without an enclosing GsonBean instance.
     */
    public static class HotBean implements Serializable {

        /**
         * Renaming any of these fields breaks binding of the matching key unless the JSON key is
         * mapped to the new name another way.
         */
        private String Display;
        private String FaultCauses;
        /**
         * CorrectiveAction has no language suffix, while the other variants each carry one. An
         * entry that lacks a language leaves that field null.
         */
        private String CorrectiveAction;
        private String CorrectiveAction_en;
        private String CorrectiveAction_fr;
        private String CorrectiveAction_tr;
        private String CorrectiveAction_pt;
        private String CorrectiveAction_es;
        private String CorrectiveAction_de;

        public String getDisplay() {
            return Display;
        }

        public void setDisplay(String Display) {
            this.Display = Display;
        }

        public String getFaultCauses() {
            return FaultCauses;
        }

        public void setFaultCauses(String FaultCauses) {
            this.FaultCauses = FaultCauses;
        }

        public String getCorrectiveAction() {
            return CorrectiveAction;
        }

        public void setCorrectiveAction(String CorrectiveAction) {
            this.CorrectiveAction = CorrectiveAction;
        }

        public String getCorrectiveAction_en() {
            return CorrectiveAction_en;
        }

        public void setCorrectiveAction_en(String CorrectiveAction_en) {
            this.CorrectiveAction_en = CorrectiveAction_en;
        }

        public String getCorrectiveAction_fr() {
            return CorrectiveAction_fr;
        }

        public void setCorrectiveAction_fr(String CorrectiveAction_fr) {
            this.CorrectiveAction_fr = CorrectiveAction_fr;
        }

        public String getCorrectiveAction_tr() {
            return CorrectiveAction_tr;
        }

        public void setCorrectiveAction_tr(String CorrectiveAction_tr) {
            this.CorrectiveAction_tr = CorrectiveAction_tr;
        }

        public String getCorrectiveAction_pt() {
            return CorrectiveAction_pt;
        }

        public void setCorrectiveAction_pt(String CorrectiveAction_pt) {
            this.CorrectiveAction_pt = CorrectiveAction_pt;
        }

        public String getCorrectiveAction_es() {
            return CorrectiveAction_es;
        }

        public void setCorrectiveAction_es(String CorrectiveAction_es) {
            this.CorrectiveAction_es = CorrectiveAction_es;
        }

        public String getCorrectiveAction_de() {
            return CorrectiveAction_de;
        }

        public void setCorrectiveAction_de(String CorrectiveAction_de) {
            this.CorrectiveAction_de = CorrectiveAction_de;
        }
    }
}
