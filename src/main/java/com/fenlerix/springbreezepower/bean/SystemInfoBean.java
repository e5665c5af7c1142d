/*
 * Models a paged JSON response. The envelope has a success flag, a return code, an error message
 * and a Data block, and the Data block carries paging counters and a list of titled text entries
 * with author and timestamp fields. Capitalised field names match the response keys, so binding by
 * field name fills them directly, and each getter and setter only reads or writes its field.
 */
package com.fenlerix.springbreezepower.bean;

import java.io.Serializable;
import java.util.List;

public class SystemInfoBean implements Serializable {

    private DataBean Data;
    private int ReturnCode;
    /**
     * Typed as Object so any JSON value fits here. With Gson that means a String, a Double, a
     * Boolean, a map or a list, or null when the key is missing or null.
     */
    private Object ErrorMessage;
    private boolean IsSuccess;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(Object ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    /**
     * Named isIsSuccess because the bean prefix is added to the field name IsSuccess. A JSON
     * binder that works on fields is unaffected by this name.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Paging counters are stored as received. Nothing here checks that PageIndex lies within
     * TotalPages or that the list length equals PageSize.
     */
    public static class DataBean implements Serializable{

        private int PageIndex;
        private int TotalPages;
        private int TotalRows;
        private int PageSize;
        /**
         * Null when the response has no LsList key, so callers that iterate it need to check
         * first.
         */
        private List<LsListBean> LsList;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }

        public int getTotalRows() {
            return TotalRows;
        }

        public void setTotalRows(int TotalRows) {
            this.TotalRows = TotalRows;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public List<LsListBean> getLsList() {
            return LsList;
        }

        public void setLsList(List<LsListBean> LsList) {
            this.LsList = LsList;
        }

        public static class LsListBean implements Serializable{

            private String Title;
            private String Content;
            private Object Memo;
            private String AddUserId;
            /**
             * Times arrive and stay as text, so any parsing or sorting by date has to happen where
             * they are used.
             */
            private String AddTime;
            private String UpdateUserId;
            private String UpdateTime;
            private String Guid;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public Object getMemo() {
                return Memo;
            }

            public void setMemo(Object Memo) {
                this.Memo = Memo;
            }

            public String getAddUserId() {
                return AddUserId;
            }

            public void setAddUserId(String AddUserId) {
                this.AddUserId = AddUserId;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }

            public String getUpdateUserId() {
                return UpdateUserId;
            }

            public void setUpdateUserId(String UpdateUserId) {
                this.UpdateUserId = UpdateUserId;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getGuid() {
                return Guid;
            }

            public void setGuid(String Guid) {
                this.Guid = Guid;
            }
        }
    }
}
