/*
 * Nests four holder classes, one per level: the answer holds first-level DatasBeanXXX nodes, each
 * holding DatasBeanXX, then DatasBeanX, then DatasBean leaves. Only the two lowest levels
 * implement Parcelable, so a third-level node can be put in a Bundle or Intent together with its
 * leaves. Every field is read-only except the first level's check flag.
 */
package com.fenvoza.ebook.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The classification tree, up to four levels deep. The check flag of the first level is local.
 */
public class BookClassifyBean {

    private int status;
    private String message;
    private List<DatasBeanXXX> datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DatasBeanXXX> getDatas() {
        return datas;
    }

    /**
     * First level: an id, a name, an alias and the second-level children, plus the check flag.
     */
    public static class DatasBeanXXX {

        private String id;
        private String name;
        private String alias;
        private ArrayList<DatasBeanXX> datas;
        /**
         * Defaults to false; setCheck is its only writer.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAlias() {
            return alias;
        }

        public ArrayList<DatasBeanXX> getDatas() {
            return datas;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Second level. It is not Parcelable, so it cannot be written to a parcel as it stands.
         */
        public static class DatasBeanXX {

            private String id;
            private String name;
            private String alias;
            /**
             * Kept as a string, exactly as received, and not parsed into a boolean.
             */
            private String isleaf;
            private ArrayList<DatasBeanX> datas;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAlias() {
                return alias;
            }

            public String getIsleaf() {
                return isleaf;
            }

            public ArrayList<DatasBeanX> getDatas() {
                return datas;
            }

            public static class DatasBeanX implements Parcelable {

                private String id;
                private String name;
                private String alias;
                private ArrayList<DatasBean> datas;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getAlias() {
                    return alias;
                }

                public ArrayList<DatasBean> getDatas() {
                    return datas;
                }

                /**
                 * Leaves every field null; fields are set only by reading a parcel or by
                 * reflection.
                 */
                public DatasBeanX() {
                }

                /**
                 * Reads the fields in the order writeToParcel writes them: id, name, alias, then
                 * the leaf list. Changing one order without the other mixes up the fields.
                 */
                protected DatasBeanX(Parcel in) {
                    this.id = in.readString();
                    this.name = in.readString();
                    this.alias = in.readString();
                    // Rebuilds the leaves with DatasBean.CREATOR; a null list written by
                    // writeTypedList reads back as null.
                    this.datas = in.createTypedArrayList(DatasBean.CREATOR);
                }

                @Override
                public int describeContents() {
                    // Holds no file descriptors, so no special content flags are set.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.name);
                    dest.writeString(this.alias);
                    // writeTypedList writes the list size and then each leaf through the leaf's
                    // own writeToParcel.
                    dest.writeTypedList(this.datas);
                }

                /**
                 * Lets Parcel, Bundle and Intent recreate this node and arrays of it.
                 */
                public static final Parcelable.Creator<DatasBeanX> CREATOR = new Parcelable.Creator<DatasBeanX>() {
                    @Override
                    public DatasBeanX createFromParcel(Parcel source) {
                        return new DatasBeanX(source);
                    }

                    @Override
                    public DatasBeanX[] newArray(int size) {
                        return new DatasBeanX[size];
                    }
                };

                /**
                 * Leaf level: only a name and an alias, with no id and no children.
                 */
                public static class DatasBean implements Parcelable {

                    private String name;
                    private String alias;

                    public String getName() {
                        return name;
                    }

                    public String getAlias() {
                        return alias;
                    }

                    public DatasBean() {
                    }

                    /**
                     * Reads name and then alias, the order in which writeToParcel writes them.
                     */
                    protected DatasBean(Parcel in) {
                        this.name = in.readString();
                        this.alias = in.readString();
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.name);
                        dest.writeString(this.alias);
                    }

                    /**
                     * Used by DatasBeanX to rebuild its list of leaves.
                     */
                    public static final Parcelable.Creator<DatasBean> CREATOR = new Parcelable.Creator<DatasBean>() {
                        @Override
                        public DatasBean createFromParcel(Parcel source) {
                            return new DatasBean(source);
                        }

                        @Override
                        public DatasBean[] newArray(int size) {
                            return new DatasBean[size];
                        }
                    };
                }
            }
        }
    }
}
