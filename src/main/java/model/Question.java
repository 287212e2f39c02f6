/*
 * A plain data row with public fields, each null or zero until filled.
 */
package model;

/**
 * A row of the questions table. Option 0 is the correct answer.
 */
public final class Question {
    public int id;
    public String question;
    public String[] options;
    public String image;
    public String imageDescription;
    public String description;
}
