package com.norvania.careenzo.modelClass;

import com.norvania.careenzo.pojoClasses.Reply;

/** Reply of doctorRating: whether the rating was saved. */
public class DoctorRatingModel extends Reply
{
}
