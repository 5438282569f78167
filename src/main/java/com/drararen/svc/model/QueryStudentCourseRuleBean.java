/*
 * Holds a query result whose payload is a week of course-rule entries grouped by weekday, and lets
 * that payload travel through Android Parcels. The outer class keeps one DataBean, and DataBean
 * keeps seven lists, one per day. Each list is typed to its own nested bean class, and all seven
 * of those bean classes carry the same twelve fields. Writing runs top-down: DataBean writes its
 * lists in a fixed order and each element then writes its own fields. Reading goes back through
 * the CREATOR objects, whose Parcel constructors must take values in exactly the order they were
 * written.
 */
package com.drararen.svc.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the payload in a single field with plain accessors. The parcelling code shown here sits
 * only in the nested DataBean and its day beans, not in this class.
 */
public class QueryStudentCourseRuleBean extends BaseModel {

    /**
     * Stays null until setData is called. getData hands back this same reference, so changes a
     * caller makes to the returned DataBean are visible through this object too.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups entries by weekday in seven independent lists, each holding only its own bean type. A
     * list stays null when nothing set it. After unparceling, none is null, because the Parcel
     * constructor allocates every list before filling it.
     */
    public static class DataBean implements Parcelable {
        /**
         * The seven lists run Sunday first, both here and in the parcel layout. If a day list is
         * added, removed or moved, writeToParcel and the Parcel constructor must change together
         * so the order stays the same in both.
         */
        private List<SunBean> sun;
        private List<MonBean> mon;
        private List<TueBean> tue;
        private List<WedBean> wed;
        /**
         * This field is named thu, but its accessors are getThur and setThur, so search for both
         * spellings when tracing where Thursday entries are read or replaced.
         */
        private List<ThurBean> thu;
        private List<FriBean> fri;
        private List<SatBean> sat;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this DataBean directly. Every day getter below behaves the same way.
         */
        public List<SunBean> getSun() {
            return sun;
        }

        /**
         * Keeps the caller's list by reference, so later edits the caller makes to that list show
         * up here. Passing null leaves the day unset until the next write to a Parcel, where it is
         * written as a null list.
         */
        public void setSun(List<SunBean> sun) {
            this.sun = sun;
        }

        public List<MonBean> getMon() {
            return mon;
        }

        public void setMon(List<MonBean> mon) {
            this.mon = mon;
        }

        public List<TueBean> getTue() {
            return tue;
        }

        public void setTue(List<TueBean> tue) {
            this.tue = tue;
        }

        public List<WedBean> getWed() {
            return wed;
        }

        public void setWed(List<WedBean> wed) {
            this.wed = wed;
        }

        /**
         * Reads the thu field. This is the only day accessor pair whose name differs from its
         * field.
         */
        public List<ThurBean> getThur() {
            return thu;
        }

        public void setThur(List<ThurBean> thu) {
            this.thu = thu;
        }

        public List<FriBean> getFri() {
            return fri;
        }

        public void setFri(List<FriBean> fri) {
            this.fri = fri;
        }

        public List<SatBean> getSat() {
            return sat;
        }

        public void setSat(List<SatBean> sat) {
            this.sat = sat;
        }

        /**
         * Returns 0 because none of the values written are file descriptors. The day beans below
         * return 0 for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven lists one after another, Sunday through Saturday, each with writeList,
         * which stores every element along with its class so readList can later find the matching
         * CREATOR. The flags argument is not passed on. The Parcel constructor must read the lists
         * in this same order. For example, swapping the sun and mon lines here alone would fill
         * sun with MonBean objects, and that would fail only later, when an element is taken out
         * as a SunBean.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(this.sun);
            dest.writeList(this.mon);
            dest.writeList(this.tue);
            dest.writeList(this.wed);
            dest.writeList(this.thu);
            dest.writeList(this.fri);
            dest.writeList(this.sat);
        }

        /**
         * Leaves every day list null. Callers fill the days through the setters before use or
         * before parcelling.
         */
        public DataBean() {
        }

        /**
         * Rebuilds the lists in the order writeToParcel wrote them. Each field gets a fresh
         * ArrayList before readList fills it, so even a day that had no entries comes back as an
         * empty list, not null. Each read passes the class loader of that day's bean class, which
         * readList needs in order to resolve the stored class names back into objects.
         */
        protected DataBean(Parcel in) {
            this.sun = new ArrayList<SunBean>();
            in.readList(this.sun, SunBean.class.getClassLoader());
            this.mon = new ArrayList<MonBean>();
            in.readList(this.mon, MonBean.class.getClassLoader());
            this.tue = new ArrayList<TueBean>();
            in.readList(this.tue, TueBean.class.getClassLoader());
            this.wed = new ArrayList<WedBean>();
            in.readList(this.wed, WedBean.class.getClassLoader());
            this.thu = new ArrayList<ThurBean>();
            in.readList(this.thu, ThurBean.class.getClassLoader());
            this.fri = new ArrayList<FriBean>();
            in.readList(this.fri, FriBean.class.getClassLoader());
            this.sat = new ArrayList<SatBean>();
            in.readList(this.sat, SatBean.class.getClassLoader());
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild a DataBean, so
         * renaming it or dropping static breaks unparceling. createFromParcel hands off to the
         * protected Parcel constructor, and newArray returns an array of the requested size with
         * every slot null.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One Saturday entry. readonly is declared first here but written and read last, so the
         * Parcel constructor follows the write order in writeToParcel, not the order of the field
         * declarations.
         */
        public static class SatBean implements Parcelable {
            /**
             * Held as a String rather than a boolean, and parcelled as the twelfth and final value
             * of this class.
             */
            private String readonly;

            /**
             * The identifier and date fields are all Strings, so a missing value is null.
             * writeString and readString carry null through a Parcel and return it unchanged.
             */
            private String pk_course_rule_id;
            private String end_date;
            private String pk_teacher_id;
            private String pk_student_id;
            /**
             * type and times are the only two int fields. If never set they stay 0, and that 0 is
             * what gets parcelled and read back.
             */
            private int type;
            private String day;
            private String realname;
            private String start_date;
            private int times;
            private String course_date;
            private String pk_course_id;

            public String getReadonly() {
                return readonly;
            }

            public void setReadonly(String readonly) {
                this.readonly = readonly;
            }

            public String getPk_course_id() {
                return pk_course_id;
            }

            public void setPk_course_id(String pk_course_id) {
                this.pk_course_id = pk_course_id;
            }

            /**
             * Returns the int count as stored, 0 when never set, since an int field cannot hold
             * null.
             */
            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public String getCourse_date() {
                return course_date;
            }

            public void setCourse_date(String course_date) {
                this.course_date = course_date;
            }

            public String getPk_course_rule_id() {
                return pk_course_rule_id;
            }

            public void setPk_course_rule_id(String pk_course_rule_id) {
                this.pk_course_rule_id = pk_course_rule_id;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getPk_teacher_id() {
                return pk_teacher_id;
            }

            public void setPk_teacher_id(String pk_teacher_id) {
                this.pk_teacher_id = pk_teacher_id;
            }

            public String getPk_student_id() {
                return pk_student_id;
            }

            public void setPk_student_id(String pk_student_id) {
                this.pk_student_id = pk_student_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }


            /**
             * Leaves every String field null and both ints at 0. Parcelling such an instance still
             * writes all twelve values.
             */
            public SatBean() {
            }

            /**
             * Returns 0: this bean writes only strings and ints, with no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes twelve values: four strings, then type, then three strings, then times, then
             * three strings ending with readonly. As a trace, a SatBean with type 2 and times 5
             * puts 2 in the fifth slot and 5 in the ninth. flags is not used.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.pk_course_rule_id);
                dest.writeString(this.end_date);
                dest.writeString(this.pk_teacher_id);
                dest.writeString(this.pk_student_id);
                dest.writeInt(this.type);
                dest.writeString(this.day);
                dest.writeString(this.realname);
                dest.writeString(this.start_date);
                dest.writeInt(this.times);
                dest.writeString(this.course_date);
                dest.writeString(this.pk_course_id);
                dest.writeString(this.readonly);
            }

            /**
             * Reads the twelve values in the same order writeToParcel wrote them. Parcel values
             * have no names, only positions, so reading one out of place shifts every later field;
             * for example, readString would then land on the slot that holds type.
             */
            protected SatBean(Parcel in) {
                this.pk_course_rule_id = in.readString();
                this.end_date = in.readString();
                this.pk_teacher_id = in.readString();
                this.pk_student_id = in.readString();
                this.type = in.readInt();
                this.day = in.readString();
                this.realname = in.readString();
                this.start_date = in.readString();
                this.times = in.readInt();
                this.course_date = in.readString();
                this.pk_course_id = in.readString();
                this.readonly = in.readString();
            }

            /**
             * DataBean's readList calls this to turn each stored SatBean element back into an
             * object. It must stay public, static and named CREATOR for that lookup to succeed.
             */
            public static final Creator<SatBean> CREATOR = new Creator<SatBean>() {
                @Override
                public SatBean createFromParcel(Parcel source) {
                    return new SatBean(source);
                }

                @Override
                public SatBean[] newArray(int size) {
                    return new SatBean[size];
                }
            };
        }

        /**
         * One Friday entry with the same twelve fields and the same parcel order as SatBean. Here
         * readonly is declared last, matching where it is written.
         */
        public static class FriBean implements Parcelable {

            private String pk_course_rule_id;
            private String end_date;
            private String pk_teacher_id;
            private String pk_student_id;
            /**
             * Defaults to 0 until set. It is written as the fifth value, between pk_student_id and
             * day.
             */
            private int type;
            private String day;
            private String realname;
            private String start_date;
            /**
             * Defaults to 0 until set. It is written as the ninth value, right after start_date.
             */
            private int times;
            private String course_date;
            private String pk_course_id;
            private String readonly;

            public String getReadonly() {
                return readonly;
            }

            public void setReadonly(String readonly) {
                this.readonly = readonly;
            }

            public String getPk_course_id() {
                return pk_course_id;
            }

            public void setPk_course_id(String pk_course_id) {
                this.pk_course_id = pk_course_id;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public String getCourse_date() {
                return course_date;
            }

            public void setCourse_date(String course_date) {
                this.course_date = course_date;
            }

            public String getPk_course_rule_id() {
                return pk_course_rule_id;
            }

            public void setPk_course_rule_id(String pk_course_rule_id) {
                this.pk_course_rule_id = pk_course_rule_id;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getPk_teacher_id() {
                return pk_teacher_id;
            }

            public void setPk_teacher_id(String pk_teacher_id) {
                this.pk_teacher_id = pk_teacher_id;
            }

            public String getPk_student_id() {
                return pk_student_id;
            }

            public void setPk_student_id(String pk_student_id) {
                this.pk_student_id = pk_student_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }


            /**
             * Leaves all strings null and both ints at 0 until the setters run.
             */
            public FriBean() {
            }

            /**
             * Returns 0 because the bean writes no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the same twelve-value sequence as the Saturday bean, with readonly last. Any
             * new field must be appended at the same position here and in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.pk_course_rule_id);
                dest.writeString(this.end_date);
                dest.writeString(this.pk_teacher_id);
                dest.writeString(this.pk_student_id);
                dest.writeInt(this.type);
                dest.writeString(this.day);
                dest.writeString(this.realname);
                dest.writeString(this.start_date);
                dest.writeInt(this.times);
                dest.writeString(this.course_date);
                dest.writeString(this.pk_course_id);
                dest.writeString(this.readonly);
            }

            /**
             * Mirrors writeToParcel value for value. If a read is dropped, every later field takes
             * its neighbour's value and the parcel cursor ends one slot short, which throws off
             * whatever is read next from the same Parcel.
             */
            protected FriBean(Parcel in) {
                this.pk_course_rule_id = in.readString();
                this.end_date = in.readString();
                this.pk_teacher_id = in.readString();
                this.pk_student_id = in.readString();
                this.type = in.readInt();
                this.day = in.readString();
                this.realname = in.readString();
                this.start_date = in.readString();
                this.times = in.readInt();
                this.course_date = in.readString();
                this.pk_course_id = in.readString();
                this.readonly = in.readString();
            }

            /**
             * Rebuilds Friday entries for DataBean's readList. newArray gives an array of nulls of
             * the asked size.
             */
            public static final Creator<FriBean> CREATOR = new Creator<FriBean>() {
                @Override
                public FriBean createFromParcel(Parcel source) {
                    return new FriBean(source);
                }

                @Override
                public FriBean[] newArray(int size) {
                    return new FriBean[size];
                }
            };
        }

        /**
         * One Thursday entry. Unlike the other day beans, it puts readonly before pk_course_id in
         * both its fields and its parcel order. Its writeToParcel and Parcel constructor therefore
         * cannot be copied to or from another day bean without swapping those last two values.
         */
        public static class ThurBean implements Parcelable {
            private String pk_course_rule_id;
            private String end_date;
            private String pk_teacher_id;
            private String pk_student_id;
            private int type;
            private String day;
            private String realname;
            private String start_date;
            private int times;
            private String course_date;
            /**
             * Parcelled as the eleventh value in this class, with pk_course_id twelfth. Both are
             * Strings, so reading them in the wrong order would swap their contents silently
             * instead of failing.
             */
            private String readonly;
            /**
             * Last value both written and read for Thursday entries.
             */
            private String pk_course_id;

            public String getReadonly() {
                return readonly;
            }

            public void setReadonly(String readonly) {
                this.readonly = readonly;
            }

            public String getPk_course_id() {
                return pk_course_id;
            }

            public void setPk_course_id(String pk_course_id) {
                this.pk_course_id = pk_course_id;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public String getCourse_date() {
                return course_date;
            }

            public void setCourse_date(String course_date) {
                this.course_date = course_date;
            }

            public String getPk_course_rule_id() {
                return pk_course_rule_id;
            }

            public void setPk_course_rule_id(String pk_course_rule_id) {
                this.pk_course_rule_id = pk_course_rule_id;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getPk_teacher_id() {
                return pk_teacher_id;
            }

            public void setPk_teacher_id(String pk_teacher_id) {
                this.pk_teacher_id = pk_teacher_id;
            }

            public String getPk_student_id() {
                return pk_student_id;
            }

            public void setPk_student_id(String pk_student_id) {
                this.pk_student_id = pk_student_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }


            /**
             * Leaves the fields at their Java defaults: null for Strings, 0 for the two ints.
             */
            public ThurBean() {
            }

            /**
             * Returns 0; the bean carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the Thursday layout: the first ten values match the other day beans, then
             * readonly, then pk_course_id. Each element of DataBean's thu list passes through here
             * when DataBean writes that list.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.pk_course_rule_id);
                dest.writeString(this.end_date);
                dest.writeString(this.pk_teacher_id);
                dest.writeString(this.pk_student_id);
                dest.writeInt(this.type);
                dest.writeString(this.day);
                dest.writeString(this.realname);
                dest.writeString(this.start_date);
                dest.writeInt(this.times);
                dest.writeString(this.course_date);
                dest.writeString(this.readonly);
                dest.writeString(this.pk_course_id);
            }

            /**
             * Reads readonly as the eleventh value and pk_course_id as the twelfth, exactly
             * mirroring writeToParcel above. Changing one method without the other swaps the two
             * strings.
             */
            protected ThurBean(Parcel in) {
                this.pk_course_rule_id = in.readString();
                this.end_date = in.readString();
                this.pk_teacher_id = in.readString();
                this.pk_student_id = in.readString();
                this.type = in.readInt();
                this.day = in.readString();
                this.realname = in.readString();
                this.start_date = in.readString();
                this.times = in.readInt();
                this.course_date = in.readString();
                this.readonly = in.readString();
                this.pk_course_id = in.readString();
            }

            /**
             * Rebuilds Thursday entries when DataBean reads its thu list. It must keep the name
             * CREATOR and stay public static.
             */
            public static final Creator<ThurBean> CREATOR = new Creator<ThurBean>() {
                @Override
                public ThurBean createFromParcel(Parcel source) {
                    return new ThurBean(source);
                }

                @Override
                public ThurBean[] newArray(int size) {
                    return new ThurBean[size];
                }
            };
        }

        /**
         * One Wednesday entry, laid out and parcelled like the Monday, Tuesday, Friday, Saturday
         * and Sunday beans, with readonly as the last value.
         */
        public static class WedBean implements Parcelable {
            private String pk_course_rule_id;
            private String end_date;
            private String pk_teacher_id;
            private String pk_student_id;
            /**
             * Defaults to 0 when never set, and is parcelled with writeInt, not writeString.
             */
            private int type;
            private String day;
            private String realname;
            private String start_date;
            /**
             * Also an int and written with writeInt, so its slot must be read with readInt to keep
             * the later strings aligned.
             */
            private int times;
            private String course_date;
            private String pk_course_id;
            private String readonly;

            public String getReadonly() {
                return readonly;
            }

            public void setReadonly(String readonly) {
                this.readonly = readonly;
            }

            public String getPk_course_id() {
                return pk_course_id;
            }

            public void setPk_course_id(String pk_course_id) {
                this.pk_course_id = pk_course_id;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public String getCourse_date() {
                return course_date;
            }

            public void setCourse_date(String course_date) {
                this.course_date = course_date;
            }

            public String getPk_course_rule_id() {
                return pk_course_rule_id;
            }

            public void setPk_course_rule_id(String pk_course_rule_id) {
                this.pk_course_rule_id = pk_course_rule_id;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getPk_teacher_id() {
                return pk_teacher_id;
            }

            public void setPk_teacher_id(String pk_teacher_id) {
                this.pk_teacher_id = pk_teacher_id;
            }

            public String getPk_student_id() {
                return pk_student_id;
            }

            public void setPk_student_id(String pk_student_id) {
                this.pk_student_id = pk_student_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }


            /**
             * Fields start as null Strings and zero ints.
             */
            public WedBean() {
            }

            /**
             * Returns 0: no file descriptors among the written values.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes twelve values ending with pk_course_id and then readonly. For a WedBean whose
             * fields were never set, the ten strings go out as null and both ints as 0.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.pk_course_rule_id);
                dest.writeString(this.end_date);
                dest.writeString(this.pk_teacher_id);
                dest.writeString(this.pk_student_id);
                dest.writeInt(this.type);
                dest.writeString(this.day);
                dest.writeString(this.realname);
                dest.writeString(this.start_date);
                dest.writeInt(this.times);
                dest.writeString(this.course_date);
                dest.writeString(this.pk_course_id);
                dest.writeString(this.readonly);
            }

            /**
             * Reads back the twelve values in writeToParcel's order. An entry written with all
             * fields unset comes back with null strings and zero ints, not empty strings.
             */
            protected WedBean(Parcel in) {
                this.pk_course_rule_id = in.readString();
                this.end_date = in.readString();
                this.pk_teacher_id = in.readString();
                this.pk_student_id = in.readString();
                this.type = in.readInt();
                this.day = in.readString();
                this.realname = in.readString();
                this.start_date = in.readString();
                this.times = in.readInt();
                this.course_date = in.readString();
                this.pk_course_id = in.readString();
                this.readonly = in.readString();
            }

            /**
             * Used when DataBean reads its wed list. newArray returns a sized array whose slots
             * are all null.
             */
            public static final Creator<WedBean> CREATOR = new Creator<WedBean>() {
                @Override
                public WedBean createFromParcel(Parcel source) {
                    return new WedBean(source);
                }

                @Override
                public WedBean[] newArray(int size) {
                    return new WedBean[size];
                }
            };
        }

        /**
         * One Tuesday entry, with the shared twelve-field layout and readonly parcelled last.
         */
        public static class TueBean implements Parcelable {

            private String pk_course_rule_id;
            private String end_date;
            private String pk_teacher_id;
            private String pk_student_id;
            /**
             * Stays 0 until set, the same default a parcelled-then-read entry gets when the sender
             * never set it.
             */
            private int type;
            private String day;
            private String realname;
            private String start_date;
            /**
             * Second int field, written ninth, between start_date and course_date.
             */
            private int times;
            private String course_date;
            private String pk_course_id;
            private String readonly;

            public String getReadonly() {
                return readonly;
            }

            public void setReadonly(String readonly) {
                this.readonly = readonly;
            }

            public String getPk_course_id() {
                return pk_course_id;
            }

            public void setPk_course_id(String pk_course_id) {
                this.pk_course_id = pk_course_id;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public String getCourse_date() {
                return course_date;
            }

            public void setCourse_date(String course_date) {
                this.course_date = course_date;
            }

            public String getPk_course_rule_id() {
                return pk_course_rule_id;
            }

            public void setPk_course_rule_id(String pk_course_rule_id) {
                this.pk_course_rule_id = pk_course_rule_id;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getPk_teacher_id() {
                return pk_teacher_id;
            }

            public void setPk_teacher_id(String pk_teacher_id) {
                this.pk_teacher_id = pk_teacher_id;
            }

            public String getPk_student_id() {
                return pk_student_id;
            }

            public void setPk_student_id(String pk_student_id) {
                this.pk_student_id = pk_student_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            /**
             * Creates an empty entry: strings null, ints 0.
             */
            public TueBean() {
            }

            /**
             * Returns 0 because only strings and ints are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes values in the fixed shared order. Keep the writeInt calls for type and times
             * in the fifth and ninth positions so the reads in the constructor stay aligned.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.pk_course_rule_id);
                dest.writeString(this.end_date);
                dest.writeString(this.pk_teacher_id);
                dest.writeString(this.pk_student_id);
                dest.writeInt(this.type);
                dest.writeString(this.day);
                dest.writeString(this.realname);
                dest.writeString(this.start_date);
                dest.writeInt(this.times);
                dest.writeString(this.course_date);
                dest.writeString(this.pk_course_id);
                dest.writeString(this.readonly);
            }

            /**
             * Consumes exactly twelve values. DataBean's readList relies on each element reading
             * exactly what it wrote, so the next element starts at the right place in the Parcel.
             */
            protected TueBean(Parcel in) {
                this.pk_course_rule_id = in.readString();
                this.end_date = in.readString();
                this.pk_teacher_id = in.readString();
                this.pk_student_id = in.readString();
                this.type = in.readInt();
                this.day = in.readString();
                this.realname = in.readString();
                this.start_date = in.readString();
                this.times = in.readInt();
                this.course_date = in.readString();
                this.pk_course_id = in.readString();
                this.readonly = in.readString();
            }

            /**
             * Rebuilds Tuesday entries when DataBean reads its tue list. It must stay public
             * static and named CREATOR.
             */
            public static final Creator<TueBean> CREATOR = new Creator<TueBean>() {
                @Override
                public TueBean createFromParcel(Parcel source) {
                    return new TueBean(source);
                }

                @Override
                public TueBean[] newArray(int size) {
                    return new TueBean[size];
                }
            };
        }

        /**
         * One Monday entry, with the same fields and parcel order as the Tuesday and Wednesday
         * beans, readonly last.
         */
        public static class MonBean implements Parcelable {

            private String pk_course_rule_id;
            private String end_date;
            private String pk_teacher_id;
            private String pk_student_id;
            /**
             * int field; 0 when unset, and parcelled as the fifth value.
             */
            private int type;
            private String day;
            private String realname;
            private String start_date;
            /**
             * int field; 0 when unset, and parcelled as the ninth value.
             */
            private int times;
            private String course_date;
            private String pk_course_id;
            private String readonly;

            public String getReadonly() {
                return readonly;
            }

            public void setReadonly(String readonly) {
                this.readonly = readonly;
            }

            public String getPk_course_id() {
                return pk_course_id;
            }

            public void setPk_course_id(String pk_course_id) {
                this.pk_course_id = pk_course_id;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public String getCourse_date() {
                return course_date;
            }

            public void setCourse_date(String course_date) {
                this.course_date = course_date;
            }

            public String getPk_course_rule_id() {
                return pk_course_rule_id;
            }

            public void setPk_course_rule_id(String pk_course_rule_id) {
                this.pk_course_rule_id = pk_course_rule_id;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getPk_teacher_id() {
                return pk_teacher_id;
            }

            public void setPk_teacher_id(String pk_teacher_id) {
                this.pk_teacher_id = pk_teacher_id;
            }

            public String getPk_student_id() {
                return pk_student_id;
            }

            public void setPk_student_id(String pk_student_id) {
                this.pk_student_id = pk_student_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }


            /**
             * Leaves every field at its default until the setters fill it.
             */
            public MonBean() {
            }

            /**
             * Returns 0, as no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes ten strings and two ints in the shared order. As a trace, a MonBean with type
             * 1 and times 3 writes 1 in the fifth slot and 3 in the ninth, and the constructor
             * reads them back from those same slots.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.pk_course_rule_id);
                dest.writeString(this.end_date);
                dest.writeString(this.pk_teacher_id);
                dest.writeString(this.pk_student_id);
                dest.writeInt(this.type);
                dest.writeString(this.day);
                dest.writeString(this.realname);
                dest.writeString(this.start_date);
                dest.writeInt(this.times);
                dest.writeString(this.course_date);
                dest.writeString(this.pk_course_id);
                dest.writeString(this.readonly);
            }

            /**
             * Reads the values in the write order above. readString yields null for any string
             * that was null when written, so getters may return null after a round trip.
             */
            protected MonBean(Parcel in) {
                this.pk_course_rule_id = in.readString();
                this.end_date = in.readString();
                this.pk_teacher_id = in.readString();
                this.pk_student_id = in.readString();
                this.type = in.readInt();
                this.day = in.readString();
                this.realname = in.readString();
                this.start_date = in.readString();
                this.times = in.readInt();
                this.course_date = in.readString();
                this.pk_course_id = in.readString();
                this.readonly = in.readString();
            }

            /**
             * DataBean's readList calls this for each stored MonBean element.
             */
            public static final Creator<MonBean> CREATOR = new Creator<MonBean>() {
                @Override
                public MonBean createFromParcel(Parcel source) {
                    return new MonBean(source);
                }

                @Override
                public MonBean[] newArray(int size) {
                    return new MonBean[size];
                }
            };
        }

        /**
         * One Sunday entry. Its list is the first one DataBean writes and reads, and its own
         * layout is the shared twelve-value order with readonly last.
         */
        public static class SunBean implements Parcelable {

            private String pk_course_rule_id;
            private String end_date;
            private String pk_teacher_id;
            private String pk_student_id;
            /**
             * Starts at 0 and is written with writeInt as the fifth value.
             */
            private int type;
            private String day;
            private String realname;
            private String start_date;
            /**
             * Starts at 0 and is written with writeInt as the ninth value.
             */
            private int times;
            private String course_date;
            private String pk_course_id;
            private String readonly;

            public String getReadonly() {
                return readonly;
            }

            public void setReadonly(String readonly) {
                this.readonly = readonly;
            }

            public String getPk_course_id() {
                return pk_course_id;
            }

            public void setPk_course_id(String pk_course_id) {
                this.pk_course_id = pk_course_id;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public String getCourse_date() {
                return course_date;
            }

            public void setCourse_date(String course_date) {
                this.course_date = course_date;
            }

            public String getPk_course_rule_id() {
                return pk_course_rule_id;
            }

            public void setPk_course_rule_id(String pk_course_rule_id) {
                this.pk_course_rule_id = pk_course_rule_id;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getPk_teacher_id() {
                return pk_teacher_id;
            }

            public void setPk_teacher_id(String pk_teacher_id) {
                this.pk_teacher_id = pk_teacher_id;
            }

            public String getPk_student_id() {
                return pk_student_id;
            }

            public void setPk_student_id(String pk_student_id) {
                this.pk_student_id = pk_student_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }


            /**
             * Leaves strings null and ints 0. An entry built this way and then parcelled comes
             * back with the same null and 0 values.
             */
            public SunBean() {
            }

            /**
             * Returns 0 because the bean holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes twelve values in the shared order, from pk_course_rule_id through readonly.
             * When adding a field, append it here and at the matching place in the Parcel
             * constructor, or every later value shifts.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.pk_course_rule_id);
                dest.writeString(this.end_date);
                dest.writeString(this.pk_teacher_id);
                dest.writeString(this.pk_student_id);
                dest.writeInt(this.type);
                dest.writeString(this.day);
                dest.writeString(this.realname);
                dest.writeString(this.start_date);
                dest.writeInt(this.times);
                dest.writeString(this.course_date);
                dest.writeString(this.pk_course_id);
                dest.writeString(this.readonly);
            }

            /**
             * Restores fields in the exact order writeToParcel emitted them. This is the last
             * reader DataBean reaches only for its sun list, which it reads first.
             */
            protected SunBean(Parcel in) {
                this.pk_course_rule_id = in.readString();
                this.end_date = in.readString();
                this.pk_teacher_id = in.readString();
                this.pk_student_id = in.readString();
                this.type = in.readInt();
                this.day = in.readString();
                this.realname = in.readString();
                this.start_date = in.readString();
                this.times = in.readInt();
                this.course_date = in.readString();
                this.pk_course_id = in.readString();
                this.readonly = in.readString();
            }

            /**
             * Rebuilds Sunday entries for DataBean's readList. It must stay public, static and
             * named CREATOR, and newArray returns an array whose slots are all null.
             */
            public static final Creator<SunBean> CREATOR = new Creator<SunBean>() {
                @Override
                public SunBean createFromParcel(Parcel source) {
                    return new SunBean(source);
                }

                @Override
                public SunBean[] newArray(int size) {
                    return new SunBean[size];
                }
            };
        }
    }
}
