package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getDegreesList: the degrees a doctor can pick, listed under "data". */
public class GetDegreesPojo extends Reply
{
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data
    {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
