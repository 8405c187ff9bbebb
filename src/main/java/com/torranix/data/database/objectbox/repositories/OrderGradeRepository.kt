/*
 * Stores the grade lines of orders and answers per-order questions about them. Every query filters
 * OrderGrade rows by orderId. The methods either test the rows (any non-product, any hazardous,
 * count above zero) or join their names into a comma-separated text. Saving converts Grade2 models
 * through toOrderGrade, and reading converts rows back through toGrade.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.OrderGrade
import com.torranix.data.database.objectbox.entities.OrderGrade_

import io.objectbox.Box
import unnamed.Grade2
import unnamed.GradeRepository2
import unnamed.toGrade
import unnamed.toOrderGrade

class OrderGradeRepository(private val box: Box<OrderGrade>) : GradeRepository2 {

    /**
     * It returns true at the first row that is not a product. An order with no rows gives false.
     */
    override fun atLeastOneGradeIsNotProduct(orderId: Long): Boolean {
        val grades = box
            .query().equal(OrderGrade_.orderId, orderId)
            .build().find()

        grades.forEach {
            if(!it.isProduct) {
                return true
            }
        }
        return false
    }

    override fun deleteForOrder(orderId: Long) {
        box.remove(
            box.query().equal(OrderGrade_.orderId, orderId).build().find()
        )
    }

    override fun hasGrades(orderId: Long): Boolean {
        return box
            .query().equal(OrderGrade_.orderId, orderId)
            .build().count() > 0L
    }

    override fun getGradesForOrder(orderId: Long): List<Grade2> {
        return box
            .query().equal(OrderGrade_.orderId, orderId)
            .build().find().map {
                it.toGrade()
            }
    }

    /**
     * Grades with an empty name are skipped. The separator depends on whether the builder is still
     * empty, so skipped names leave no stray commas. For example, names A, "" and B give "A, B".
     */
    override fun getGradesString(orderId: Long): String {
        val sb = StringBuilder("")

        val list = box
            .query().equal(OrderGrade_.orderId, orderId)
            .build().find()

        if (list.isNotEmpty()) {
            list.forEach { grade ->
                try {
                    val gradeName = grade.name
                    if (gradeName.isNotEmpty()) {
                        sb.append(
                            String.format(
                                "%s%s",
                                if (sb.isEmpty()) "" else ", ",
                                gradeName
                            )
                        )
                    }
                } catch (e: Exception) {
                    // A failing grade is logged and the loop goes on with the next one.
                    e.printStackTrace()
                }
            }
        }
        return sb.toString()
    }

    /**
     * The separator here depends on the index, so an empty name still adds ", ". A non-empty code
     * follows its name after a space. For example, (A, X1) and (B, "") give "A X1, B".
     */
    override fun getGradesStringWithCode(orderId: Long): String {
        val sb = StringBuilder("")

        val list = box
            .query().equal(OrderGrade_.orderId, orderId)
            .build().find()

        if (list.isNotEmpty()) {
            list.forEachIndexed { i, grade ->
                try {
                    sb.append(
                        String.format(
                            "%s%s",
                            if (i == 0) "" else ", ",
                            grade.name
                        )
                    )

                    val code = grade.code
                    if(code.isNotEmpty()) {
                        sb.append(" ")
                        sb.append(code)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return sb.toString()
    }

    /**
     * All of the order's rows are loaded and then scanned until the first hazardous one is found.
     */
    override fun hasHazardousGrade(orderId: Long): Boolean {
        return box.query().equal(OrderGrade_.orderId, orderId)
            .build().find().any { it.isHazardous }
    }

    override fun saveOrderGrades(grades: MutableList<Grade2>) {
        box.put(
            grades.map { it.toOrderGrade() }
        )
    }

    override fun deleteAll() {
        box.removeAll()
    }
}
